/*
 * Computes two Poisson probabilities for a whole-number mean and count x: the cumulative P(X <= x)
 * and the exact P(X = x), shown as text. The constructor attaches focus handlers to the two shared
 * fields once; initialize builds the frame, loads the fields from the static values and shows the
 * results for them. Calculate parses and checks both fields, stores them in the statics and
 * recomputes, so a later window opens with the last accepted mean and x.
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

import org.apache.commons.math3.distribution.PoissonDistribution;
import org.apache.commons.math3.exception.MathRuntimeException;

	

public class JPoisDist {

	private JFrame frame;

				  
	/**
	 * One static text area serves every window and moves to whichever frame adds it last.
	 */
	public static JTextArea textArea =  new JTextArea();


	
	/**
	 * Integer formatters in the US format show whole numbers with grouping commas, e.g. 1234 as
	 * "1,234", whatever the machine's locale.
	 */
	public static JFormattedTextField txtBoxpm = 
			new JFormattedTextField(NumberFormat.getIntegerInstance(Locale.US)); 
	
	public static JFormattedTextField txtBoxpx = 
			new JFormattedTextField(NumberFormat.getIntegerInstance(Locale.US)); 
	
	
	/**
	 * Starting values for the first window: with mean 5 and x 0 both results are e^-5, about
	 * 0.006738.
	 */
	public static int pm          = 5;
	public static int px          = 0;
	
	/**
	 * Per-window results; if cumulativeProbability throws, cumPoissonProb keeps its previous
	 * value, which is 0.0 in a new window.
	 */
	double cumPoissonProb = 0.0;
	double xPoissonProb   = 0.0;
	

	
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JPoisDist window = new JPoisDist();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/** Set once the shared fields have their focus listeners, so a reopened window adds none. */
	static boolean listening;

	public JPoisDist() {
		if (!listening) {
			listening = true;
		
		// Select the whole field content when it gains focus
		txtBoxpm.addFocusListener(new FocusAdapter() {
			  @Override
			  public void focusGained(final FocusEvent evt) {		    
			    // Deferring selectAll until after the current event lets it run after the field's
			    // own focus handling.
			    SwingUtilities.invokeLater(new Runnable() {
			      @Override
			      public void run() {
			    	  txtBoxpm.selectAll();
			      }	    
			    });
			  }
		});
		
		
		txtBoxpx.addFocusListener(new FocusAdapter() {
			  @Override
			  public void focusGained(final FocusEvent evt) {		    
			    SwingUtilities.invokeLater(new Runnable() {
			      @Override
			      public void run() {
			    	  txtBoxpx.selectAll();
			      }	    
			    });
			  }
		});
	
		
		}
		initialize();
	    frame.setTitle("Poisson Distribution Table");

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
 
        
        
		
		  textArea.setText("");
		  textArea.setBounds(33, 201, 390, 211);
	      
		  frame.getContentPane().add(textArea);
		  textArea.setFont(new Font("Arial Black", Font.PLAIN, 16));  
		  textArea.setEditable(false);
		  
			 
		    final JLabel meanLabel = new JLabel("mean =");
		    meanLabel.setForeground(Color.WHITE);
		    meanLabel.setBounds(12, 26, 72, 14);
	        frame.getContentPane().add(meanLabel);

	        JLabel xLabel = new JLabel("x =");
	    	xLabel.setForeground(Color.WHITE);
	        xLabel.setBounds(12, 85, 82, 14);
		
			frame.getContentPane().add(xLabel);
			
			
   
		    
	     	// An integer is shown with grouping, e.g. 1234 as "1,234", and the comma is removed
	     	// again before parsing.
	     	txtBoxpm.setValue(pm);  
   
			
			
			txtBoxpm.setBounds(137, 24, 114, 18);
			frame.getContentPane().add(txtBoxpm);
			txtBoxpm.setColumns(10);
			// Integer.parseInt accepts no grouping separators, so the commas are removed first.
			pm = Integer.parseInt(txtBoxpm.getText().replaceAll(",",""));
		
		    
		
			txtBoxpx.setValue(px);
    
			
	
			txtBoxpx.setBounds(137, 83, 114, 18);
			frame.getContentPane().add(txtBoxpx);
			txtBoxpx.setColumns(10);
			px = Integer.parseInt(txtBoxpx.getText().replaceAll(",",""));
			
			
		
			
			
			// The library needs a mean above 0; pm starts at 5 and is stored only after the mean >
			// 0 check in Calculate.
			PoissonDistribution psn = new PoissonDistribution(pm);
		   
			try {cumPoissonProb = psn.cumulativeProbability(px);}
        
			catch (MathRuntimeException e1) {
                e1.printStackTrace();
			}
			   
			   
			   
	    xPoissonProb = psn.probability(px);
			   
			// Each block names the query and the mean before the value, e.g. "P(x <= 0)", "[mean =
			// 5]", "= 0.006737...".
			String btnEText = "P(x <= "+ String.valueOf(px) + ")\n"
					                    + "[mean = "+ String.valueOf(pm) + "]\n"
					                    + "= " + String.valueOf(cumPoissonProb);
		
			String btnFText = "P(x = "+ String.valueOf(px) + ")\n"
		                                + "[mean = "+ String.valueOf(pm) + "]\n"
		                                + "= " + String.valueOf(xPoissonProb);
			    
			    
			textArea.setText(btnEText);
			textArea.append("\n\n" + btnFText);
		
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
		    	 
		    	 
		    	 if (cmdSel.equals("cmdCalc")) {
		    	 try {
		    	// Drop grouping separators added by the integer formatter
		    	// Only ',' is removed. Any other non-digit text shows a message and leaves the
		    	// shown results unchanged.
		    	int mean = Integer.parseInt(txtBoxpm.getText().replaceAll(",",""));
		    	
		    	// A leading minus parses, so -3 gets through here and is caught by the checks
		    	// below; text such as 2.5 throws and shows the message instead.
		    	int x = Integer.parseInt(txtBoxpx.getText().replaceAll(",", ""));
		    	
		  
		    	// Both checks run before the distribution is built and the values are stored, so a
		    	// rejected value leaves the previous results and the last accepted values.
		    	if  (mean <= 0) { JOptionPane.showMessageDialog(null, "Sorry. mean must be > 0 ");
		                       // A mean of 0 is rejected, and a count x of 0 is allowed.
		                       return;
		    		    }
		    	
		    	if  (x < 0) { JOptionPane.showMessageDialog(null, "Sorry. x must be >= 0 ");
                return;
    		    }
		    	// Written only after both checks pass, so the statics never hold a rejected pair.
		    	pm = mean; px = x;
		    	
		    	
	    PoissonDistribution psn = new PoissonDistribution(pm);
	    
	    try {cumPoissonProb = psn.cumulativeProbability(px);}
	        
		 catch (MathRuntimeException e1) {
	        e1.printStackTrace();
		 }
		   
		   // Exact probability of x, e.g. mean 5 and x 5 give about 0.1755, and the cumulative
		   // value above is then about 0.6160.
		   xPoissonProb = psn.probability(px);
		      
	    String btnEText = "P(x <= "+ String.valueOf(px) + ")\n"
                                + "[mean = "+ String.valueOf(pm) + "]\n"
                                + "= " + String.valueOf(cumPoissonProb);

	    String btnFText = "P(x = "+ String.valueOf(px) + ")\n"
                                + "[mean = "+ String.valueOf(pm) + "]\n"
                                + "= " + String.valueOf(xPoissonProb);
		  
		  
	    textArea.setText("");
	   
			   
				 // Adding the shared text area here moves it back into this frame if a newer
				 // window had taken it.
				 textArea.setBounds(33, 201, 390, 211);
				 frame.getContentPane().add(textArea);
				
				
				
				 textArea.setFont(new Font("Arial Black", Font.PLAIN, 16));
				 textArea.setEditable(false);
		    
	    textArea.setText(btnEText);
	 	textArea.append("\n\n" + btnFText); 
		    	 } catch (NumberFormatException nfe) {
		    		 // Neither static is changed when a field fails to parse, so the shown results
		    		 // stay as they were.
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
