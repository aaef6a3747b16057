/*
 * Computes standard normal probabilities (mean 0, standard deviation 1) for a left tail, a right
 * tail and a range between two z values, and shows them as text. The constructor attaches focus
 * handlers to the shared fields once; initialize then builds the frame, loads the fields from the
 * static values, computes the three results and writes them. Calculate reparses the fields, checks
 * the range, stores the accepted values in the statics and recomputes. Those statics are how a
 * later window starts from the last accepted input.
 */
package com.evnenor.jdistabs;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.exception.MathRuntimeException;


public class JNormDist {

	private JFrame frame;
 
	/**
	 * One static text area serves every window; Swing lets a component have only one parent, so
	 * adding it to a new frame removes it from the old one.
	 */
	public static JTextArea textArea =  new JTextArea();

	
	/**
	 * The fields and text area are static, so they and their last values carry over when the
	 * window is opened again. Only the first instance adds focus listeners to the fields.
	 */
	public static JFormattedTextField txtBoxZLt = 
			new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
	
	public static JFormattedTextField txtBoxZRt = 
			new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US)); 
	
	/**
	 * Z1 and Z2 bound the range; Calculate accepts them only when Z1 <= Z2.
	 */
	public static JFormattedTextField txtBoxRLtZ = 
			new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US)); 
	
	public static JFormattedTextField txtBoxRRtZ = 
			new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US)); 
	

	/**
	 * Per-window results; when a cumulativeProbability call throws, the matching field keeps its
	 * previous value, which is 0.0 in a new window.
	 */
	double lowerTail                  = 0.0;
	double upperTail                  = 0.0;
	double rangeZ                     = 0.0;
    /**
     * Last accepted inputs, shared by all windows; with the starting 0.0 values the first window
     * shows 0.5, 0.5 and a range of 0.0, since the standard normal CDF at 0 is 0.5.
     */
    public static double ltZ          = 0.0;
    public static double rtZ          = 0.0;
    public static double Z1           = 0.0;
	public static double Z2           = 0.0;
	
	
	double cumProb        = 0.0;
	double xProb          = 0.0;
	
	double leftTailTProb  = 0.0;
	double rightTailTProb = 0.0;

	double inZ            = 0.0;
	double inT            = 0.0;
	

	
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JNormDist window = new JNormDist();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/** Set once the shared fields have their focus listeners, so a reopened window adds none. */
	static boolean listening;

	public JNormDist() {
		if (!listening) {
			listening = true;
		
		// Select the whole field content when it gains focus
		txtBoxZLt.addFocusListener(new FocusAdapter() {
			  @Override
			  public void focusGained(final FocusEvent evt) {		    
			    // Deferring selectAll until after the current event lets it run after the
			    // formatted field has finished its own focus handling, which could otherwise
			    // replace the selection.
			    SwingUtilities.invokeLater(new Runnable() {
			      @Override
			      public void run() {
			    	  txtBoxZLt.selectAll();
			      }	    
			    });
			  }
		});
		
		txtBoxZRt.addFocusListener(new FocusAdapter() {
			  @Override
			  public void focusGained(final FocusEvent evt) {		    
			    SwingUtilities.invokeLater(new Runnable() {
			      @Override
			      public void run() {
			    	  txtBoxZRt.selectAll();
			      }	    
			    });
			  }
		});
		
		
		txtBoxRLtZ.addFocusListener(new FocusAdapter() {
			  @Override
			  public void focusGained(final FocusEvent evt) {		    
			    SwingUtilities.invokeLater(new Runnable() {
			      @Override
			      public void run() {
			    	  txtBoxRLtZ.selectAll();
			      }	    
			    });
			  }
		});
		
		txtBoxRRtZ.addFocusListener(new FocusAdapter() {
			  @Override
			  public void focusGained(final FocusEvent evt) {		    
			    SwingUtilities.invokeLater(new Runnable() {
			      @Override
			      public void run() {
			    	  txtBoxRRtZ.selectAll();
			      }	    
			    });
			  }
		});
		
		}
		// initialize runs for every instance, whether or not this instance attached the listeners.
		initialize();
	    frame.setTitle("Normal Distribution Table");

	}

	private void initialize() {

		frame = new JFrame();
		frame.getContentPane().setBackground(Color.BLACK);	
		frame.setBounds(100, 100, 450, 500);
		// Closing this window from its title bar ends the whole JVM.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(null);
		
		
		JButton calculateButton = 
				new JButton(new ButtonAction("Calculate", KeyEvent.VK_C));
			
		calculateButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
			}
		});
		calculateButton.setBounds(78, 435, 145, 24);
		frame.getContentPane().add(calculateButton);


		 calculateButton.setActionCommand("cmdCalc");

		
		
		JButton menuButton = 
				new JButton(new ButtonAction("Menu", KeyEvent.VK_M));
		
		menuButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
			}
		});
		menuButton.setBounds(243, 435, 145, 24);
		frame.getContentPane().add(menuButton);

	
        menuButton.setActionCommand("cmdMenu");

		
    
		  // Clears text left by an earlier window before anything is computed.
		  textArea.setText("");
		  textArea.setBounds(33, 201, 390, 211);
		  frame.getContentPane().add(textArea);
		  textArea.setFont(new Font("Arial Black", Font.PLAIN, 16));  
		  textArea.setEditable(false);
		  
		  
		 
	    final JLabel leftTailLabel = new JLabel("Left Tail Z=");
	    leftTailLabel.setForeground(Color.WHITE);
	    leftTailLabel.setBounds(12, 26, 72, 14);
        frame.getContentPane().add(leftTailLabel);

        JLabel rightTailLabel = new JLabel("Right Tail Z=");
	    rightTailLabel.setForeground(Color.WHITE);
	    rightTailLabel.setBounds(12, 85, 82, 14);
	
		frame.getContentPane().add(rightTailLabel);
			
	    JLabel rangeLabel = new JLabel("Range Z1,Z2 ->");
	    rangeLabel.setForeground(Color.WHITE);
	    rangeLabel.setBounds(12, 146, 99, 14);
        frame.getContentPane().add(rangeLabel);

         
		
		// setValue shows the number in the US format, which keeps at most three fraction digits,
		// so 1.23456 shows as 1.235 and the parse below stores 1.235 back into the static.
		txtBoxZLt.setValue(ltZ);

	
		txtBoxZLt.setBounds(137, 24, 114, 18);
		frame.getContentPane().add(txtBoxZLt);
		txtBoxZLt.setColumns(10);
		// Double.parseDouble takes only plain digits and '.', so the fields use the US format and
		// its grouping commas are removed.
		ltZ = Double.parseDouble(txtBoxZLt.getText().replaceAll(",",""));
		
	    
	    
		
		txtBoxZRt.setValue(rtZ);



	
		txtBoxZRt.setBounds(137, 83, 114, 18);
		frame.getContentPane().add(txtBoxZRt);
		txtBoxZRt.setColumns(10);
		rtZ = Double.parseDouble(txtBoxZRt.getText().replaceAll(",",""));
		
		
		txtBoxRLtZ.setValue(Z1);

		txtBoxRLtZ.setBounds(137, 144, 114, 18);
		frame.getContentPane().add(txtBoxRLtZ);
		txtBoxRLtZ.setColumns(10);
		Z1 = Double.parseDouble(txtBoxRLtZ.getText().replaceAll(",",""));

		
		
		txtBoxRRtZ.setValue(Z2);

		txtBoxRRtZ.setBounds(275, 146, 114, 18);

	
	
		frame.getContentPane().add(txtBoxRRtZ);
		txtBoxRRtZ.setColumns(10);
		Z2 = Double.parseDouble(txtBoxRRtZ.getText().replaceAll(",",""));
		
    
		// The no-argument constructor gives the standard normal, so inputs are read as z scores.
		NormalDistribution nd  = new NormalDistribution();
		
		try {lowerTail = nd.cumulativeProbability(ltZ);} 
		   catch (MathRuntimeException e1) {  
		                   e1.printStackTrace();}
		
		// Taken as a complement; for a continuous distribution P(z >= rt) equals 1 - P(z <= rt),
		// e.g. rt = 1.96 gives about 0.025.
		try {upperTail = (1 - nd.cumulativeProbability(rtZ));}
		   catch (MathRuntimeException e1) {   e1.printStackTrace();}
	    
		// Difference of two CDF values, e.g. Z1 = -1 and Z2 = 1 give about 0.6827; equal bounds
		// give 0.
		try {rangeZ = (nd.cumulativeProbability(Z2) - nd.cumulativeProbability(Z1));}
		  catch (MathRuntimeException e1) {  e1.printStackTrace(); }
		
			String btnAText = "Left Tail P(z <= "+ String.valueOf(ltZ) + ")\n"
					                    + "= " + String.valueOf(lowerTail);
		
			String btnBText = "Right Tail P(z >= "+ String.valueOf(rtZ) + ")\n"
		                                + "= " + String.valueOf(upperTail);
		  
			String btnB2Text = "Range P("+ String.valueOf(Z1) + " <= z <= "+ String.valueOf(Z2) + ")\n"
                                + "=" + String.valueOf(rangeZ);
		  
			// setText replaces the earlier content, and the two appends follow it with a blank
			// line between blocks.
			textArea.setText(btnAText);
			textArea.append("\n\n" + btnBText);
			textArea.append("\n\n" + btnB2Text);
			

		   
	}
	
	
	
	public class ButtonAction extends AbstractAction {
	     
	     public      ButtonAction(String name, Integer key){
	         super(name);
	         putValue(MNEMONIC_KEY, key);
	     }

	     @Override
	     public void actionPerformed(ActionEvent e){
	         String cmdSel = "";

		    	 cmdSel = e.getActionCommand();
		    	 cmdSel = cmdSel.trim();  
		    	 
		    	 
		    	 
		    	 // getText returns what was typed. Text that Double.parseDouble rejects shows a
		    	 // message, and the shown results stay as they were.
		    	 if (cmdSel.equals("cmdCalc")) {
		    	 try {
		    	
		    	// Parse each field, write the value back through the formatter and parse the formatted text again
		    	double lt = Double.parseDouble(txtBoxZLt.getText().replaceAll(",",""));
		    	txtBoxZLt.setValue(lt);
		    	// The second parse reads the formatted text, so a typed 0.12345 becomes 0.123 and
		    	// the value used matches what is shown; a typed 1.5e2 parses as 150 and is then
		    	// shown as 150.
		    	lt = Double.parseDouble(txtBoxZLt.getText().replaceAll(",",""));
		    	
		    	double rt = Double.parseDouble(txtBoxZRt.getText().replaceAll(",",""));
		    	txtBoxZRt.setValue(rt);
		    	rt = Double.parseDouble(txtBoxZRt.getText().replaceAll(",",""));
		      
		    	double z1 = Double.parseDouble(txtBoxRLtZ.getText().replaceAll(",",""));
		    	txtBoxRLtZ.setValue(z1);
		    	z1 = Double.parseDouble(txtBoxRLtZ.getText().replaceAll(",",""));
		    	
		    	double z2 = Double.parseDouble(txtBoxRRtZ.getText().replaceAll(",",""));
		    	txtBoxRRtZ.setValue(z2);
		    	z2 = Double.parseDouble(txtBoxRRtZ.getText().replaceAll(",",""));
		    	
		    	// Equal bounds pass and give a range of 0. This check runs before any result is
		    	// computed or stored, so a rejected range leaves all three results and the last
		    	// accepted values unchanged.
		    	if  (z1 > z2) { JOptionPane.showMessageDialog(null, "Sorry. Range Z1 must be less than or equal to Z2.");
		                       // By this point every field has already been rewritten in its
		                       // formatted form, so the shown text changes even though the range
		                       // is rejected.
		                       return;
		    		    }
		    	// Written only after every field parsed and the range passed, so the statics never
		    	// hold a partial update.
		    	ltZ = lt; rtZ = rt; Z1 = z1; Z2 = z2;
			    	
		    	// A new distribution per press, with the same standard parameters as in
		    	// initialize.
		    	NormalDistribution nd  = new NormalDistribution();
		    	
		       try {
		    	lowerTail = nd.cumulativeProbability(ltZ);}
		           catch (MathRuntimeException e1) {  e1.printStackTrace(); }
		       try {
		    	upperTail = (1 - nd.cumulativeProbability(rtZ));}
		           catch (MathRuntimeException e1) {  e1.printStackTrace(); }
		       try {
		    	rangeZ = (nd.cumulativeProbability(Z2) - nd.cumulativeProbability(Z1));}
		          catch (MathRuntimeException e1) {  e1.printStackTrace(); }
		        
		      
		      String btnAText = "Left Tail P(z <= "+ String.valueOf(ltZ) + ")\n"
	                    + "= " + String.valueOf(lowerTail);

		      String btnBText = "Right Tail P(z >= "+ String.valueOf(rtZ) + ")\n"
                        + "= " + String.valueOf(upperTail);
		      
		      String btnB2Text = "Range P("+ String.valueOf(Z1) + " <= z <= "+ String.valueOf(Z2) + ")\n"
                      + "=" + String.valueOf(rangeZ);
		      
		      textArea.setText("");
		      
			   
				 // Adding the shared text area here moves it back into this frame if a newer
				 // window had taken it.
				 textArea.setBounds(33, 201, 390, 211);
				 frame.getContentPane().add(textArea);
				
				
				
				 textArea.setFont(new Font("Arial Black", Font.PLAIN, 16));
				 textArea.setEditable(false);
			
		      textArea.setText(btnAText);
		      textArea.append("\n\n" + btnBText);
		      textArea.append("\n\n" + btnB2Text); 
		    	 } catch (NumberFormatException nfe) {
		    		 // A field that fails to parse stops the update there; any field before it has
		    		 // already been reformatted.
		    		 JOptionPane.showMessageDialog(null, "Sorry. Please enter a valid number in each field.");
		    	 }
		    	 }
		    	 
		    	 
		    	 
		    	 if (cmdSel.equals("cmdMenu")) {
		    		   // Go back to the table menu; this window is disposed.
		    		   JTblmenu.main(null);
		    		   // Called after the menu's main, so this frame goes away once the next
		    		   // window has been requested.
		    		   frame.dispose();
		    	 }
		    	 
		    	 
	         }
	           

	}


	

	
   
}
