/*
 * Builds a Swing window that reports the right-tail probability P(F ≥ f) of an F distribution with
 * given numerator and denominator degrees of freedom, computed as 1 minus the cumulative
 * probability. The constructor gives the shared static input fields select-all focus behaviour
 * once, then initialize lays out the frame and computes from the static defaults so the text area
 * is filled on open. The Calculate action rereads and validates the fields, and only then copies
 * them into the static inputs and recomputes. Menu calls JTblmenu.main and disposes this frame.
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
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.apache.commons.math3.distribution.FDistribution;
import org.apache.commons.math3.exception.MathRuntimeException;

public class JFDist {

	private JFrame frame;
	/**
	 * Shared by every window of this class; adding it to a new frame's pane moves it off the
	 * previous one.
	 */
	public static JTextArea textArea = new JTextArea();
	public static JFormattedTextField txtBoxff = new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
	public static JFormattedTextField txtBoxdfNum = new JFormattedTextField(NumberFormat.getIntegerInstance(Locale.US));
	public static JFormattedTextField txtBoxdfDenom = new JFormattedTextField(NumberFormat.getIntegerInstance(Locale.US));
	
	/**
	 * Static inputs outlive a disposed window, so a window reopened from the menu starts with the
	 * last accepted values; the defaults f = 9 with 2 and 12 degrees of freedom give about 0.0041.
	 */
	public static int dfNum = 2;
	public static double ff = 9.0;
	public static int dfDenom = 12;
    /**
     * Per window and recomputed before display; if the library throws, it keeps its previous
     * value, which is 0 on a fresh window.
     */
    double rightTailFProb = 0;


	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JFDist window = new JFDist();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	
	
	/** Set once the shared fields have their focus listeners, so a reopened window adds none. */
	static boolean listening;

	/**
	 * Create the application.
	 */
	public JFDist() {
		if (!listening) {
			listening = true;
	    txtBoxff.addFocusListener(new FocusAdapter() {
	    	  public void focusGained( final FocusEvent evt ) {
	    	    // Deferred to a later event-queue turn so the select-all runs after the field has
	    	    // finished handling the focus gain.
	    	    SwingUtilities.invokeLater( new Runnable() {
	    	      public void run() {
	    	    	  txtBoxff.selectAll();
	    	      }
	    	    } );
	    	  }
	    	} );

	    txtBoxdfNum.addFocusListener(new FocusAdapter() {
	    	  public void focusGained( final FocusEvent evt ) {
	    	    SwingUtilities.invokeLater( new Runnable() {
	    	      public void run() {
	    	    	  txtBoxdfNum.selectAll();
	    	      }
	    	    } );
	    	  }
	    	} );
	    
	    txtBoxdfDenom.addFocusListener(new FocusAdapter() {
	    	  public void focusGained( final FocusEvent evt ) {
	    	    SwingUtilities.invokeLater( new Runnable() {
	    	      public void run() {
	    	    	  txtBoxdfDenom.selectAll();
	    	      }
	    	    } );
	    	  }
	    	} );
		}
		initialize();
		frame.setTitle("F Distribution Table");
	}
	
	
	
	

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		
		frame.getContentPane().setBackground(Color.BLACK);
		
		frame.setBounds(100, 100, 450, 500);
		// Closing the window ends the program; only Menu disposes a frame on its own.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(null);
		
		JButton btnNewButton_3 = new JButton(new ButtonAction("Calculate", KeyEvent.VK_C));
		btnNewButton_3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				
				
			}
		});
		btnNewButton_3.setBounds(78, 435, 145, 24);
		frame.getContentPane().add(btnNewButton_3);
		btnNewButton_3.setActionCommand("cmdCalc");
		
		
		JButton btnNewButton_4 = new JButton(new ButtonAction("Menu", KeyEvent.VK_M));
		btnNewButton_4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				
			}
		});
		btnNewButton_4.setBounds(243, 435, 145, 24);
		frame.getContentPane().add(btnNewButton_4);
		btnNewButton_4.setActionCommand("cmdMenu");

		

		
		textArea.setText("");
		textArea.setBounds(33, 201, 390, 211);
		frame.getContentPane().add(textArea);
		textArea.setFont(new Font("Arial Black", Font.PLAIN, 16));
		textArea.setEditable(false);
		
		
		JLabel lblNewLabel = new JLabel("f =");
		lblNewLabel.setForeground(Color.WHITE);
		lblNewLabel.setBounds(12, 26, 72, 14);
		frame.getContentPane().add(lblNewLabel);
		
		
		
		JLabel lblNewLabel_1 = new JLabel("dfNum =");
		lblNewLabel_1.setForeground(Color.WHITE);
		lblNewLabel_1.setBounds(12, 85, 82, 14);
		frame.getContentPane().add(lblNewLabel_1);
		
		
		
		
		JLabel lblNewLabel_2 = new JLabel("dfDenom =");
		lblNewLabel_2.setForeground(Color.WHITE);
		lblNewLabel_2.setBounds(12, 146, 99, 14);
		frame.getContentPane().add(lblNewLabel_2);
		
		
		// Writing the static value through the formatter and parsing its text back makes the
		// stored number match the display; commas are stripped because the US format adds grouping
		// separators, e.g. 1,234.
		txtBoxff.setValue(ff);
		txtBoxff.setBounds(137, 24, 114, 18);
		frame.getContentPane().add(txtBoxff);
		txtBoxff.setColumns(10);
		ff = Double.parseDouble(txtBoxff.getText().replaceAll(",",""));
		
		txtBoxdfNum.setValue(dfNum);
		txtBoxdfNum.setBounds(137, 83, 114, 18);
		frame.getContentPane().add(txtBoxdfNum);
		txtBoxdfNum.setColumns(10);
		dfNum = Integer.parseInt(txtBoxdfNum.getText().replaceAll(",",""));
		
		
		txtBoxdfDenom.setValue(dfDenom);
		txtBoxdfDenom.setBounds(137, 144, 114, 18);
		frame.getContentPane().add(txtBoxdfDenom);
		txtBoxdfDenom.setColumns(10);
		dfDenom = Integer.parseInt(txtBoxdfDenom.getText().replaceAll(",",""));
		
		FDistribution fd = new FDistribution(dfNum, dfDenom);
		try {
			// 1 minus P(F ≤ f). For 2 numerator degrees of freedom the tail is (1 +
			// 2f/dfDenom)^(−dfDenom/2), so f = 9 with 12 gives 2.5^−6 ≈ 0.0041.
			rightTailFProb =  1.0 - fd.cumulativeProbability(ff);
		} catch (MathRuntimeException e1) {
			e1.printStackTrace();
		}

		
		String btnGText = "P(f >= " + String.valueOf(ff) + ")\n[dfNum " + String.valueOf(dfNum) + " ; dfDenom = " + String.valueOf(dfDenom) + "]\n= " + String.valueOf(rightTailFProb);
		textArea.setText(btnGText);

		
	}
	
	
	/**
	 * 
	 * The Button Action class handles the Calculate and Menu buttons
	 * 
	 *
	 */
	public class ButtonAction extends AbstractAction 
	{
		public ButtonAction(String name, Integer mnemonic)
		{
			super(name);
			this.putValue(Action.MNEMONIC_KEY,mnemonic);
		}
		/**
		 * The buttons are told apart by the action command each one sets, passed in with the
		 * event.
		 */
		public void actionPerformed(ActionEvent e)
		{
			String cmdSel = "";
			cmdSel = e.getActionCommand();
			
			
			cmdSel = cmdSel.trim();
		     
		     
		     if (cmdSel.equals("cmdCalc")) {
		    	 try {
				
					// The typed f is normalised through the formatter, which keeps at most three
					// fraction digits, into a local, so a rejected entry leaves the static inputs
					// untouched.
					double fValue = Double.parseDouble(txtBoxff.getText().replaceAll(",",""));
					txtBoxff.setValue(fValue);
					fValue = Double.parseDouble(txtBoxff.getText().replaceAll(",",""));

					
					// A fractional or empty entry makes parseInt throw, which lands in the
					// NumberFormatException dialog.
					int num = Integer.parseInt(txtBoxdfNum.getText().replaceAll(",",""));
				
					
					int denom = Integer.parseInt(txtBoxdfDenom.getText().replaceAll(",",""));
				
					
					
		    	 
		    	 
		    	 

					
					
					// Both degrees of freedom must be positive counts, as FDistribution needs; the
					// non-short-circuit & still evaluates both comparisons.
					if (!((num>=1) & (denom>=1))) {
						JOptionPane.showMessageDialog(null, "Sorry. degrees of freedom must be 1 or greater.");
						return;
					}
					// f = 0 passes and yields a probability of 1, since the cumulative probability
					// at 0 is 0.
					if (fValue < 0) {
						JOptionPane.showMessageDialog(null, "Sorry. f must be greater than 0.");
						return;
					}
					// Committed only after validation, so these values become the next window's
					// defaults.
					ff = fValue; dfNum = num; dfDenom = denom;
					FDistribution fd = new FDistribution(dfNum, dfDenom);
					try {
						rightTailFProb =  1.0 - fd.cumulativeProbability(ff);
					} catch (MathRuntimeException f) {
						f.printStackTrace();
					}
							
					String btnGText = "P(f >= " + String.valueOf(ff) + ")\n[dfNum " + String.valueOf(dfNum) + " ; dfDenom = " + String.valueOf(dfDenom) + "]\n= " + String.valueOf(rightTailFProb);
					textArea.setText("");
					textArea.setBounds(33, 201, 390, 211);
					frame.getContentPane().add(textArea);
					textArea.setFont(new Font("Arial Black", Font.PLAIN, 16));
					textArea.setEditable(false);		
					textArea.setText(btnGText);
					} catch (NumberFormatException nfe) {
						JOptionPane.showMessageDialog(null, "Sorry. Please enter a valid number in each field.");
					}
					
				} 
				
			
			if (cmdSel.equals("cmdMenu")) {
				JTblmenu.main(null);
				// The frame is disposed; the static inputs survive for the next window.
				frame.dispose();
				
			}
		}
		
	}	  // end of class

}
