/*
 * Computes a normal-approximation confidence interval for a sample proportion and shows the
 * formula, inputs and range in a read-only text area. The text fields and text area are static, so
 * every window of this class shares them. initialize resets the three input fields to zero, runs
 * the calculation once and writes the result. The Calculate action later reparses the fields,
 * validates them and repeats the same calculation, taking z from the inverse standard normal CDF
 * at (1 - C)/2, negated, for a range of prop +/- z*sqrt(prop(1 - prop)/n). The Menu action opens
 * JCImenu and closes this frame.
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

public class Jciprop {

	private JFrame frame;
	/**
	 * Static, so a new window takes these same components into its frame; a Swing component has
	 * only one parent, so an earlier frame loses them.
	 */
	public static JTextArea textArea = new JTextArea();
	public static JFormattedTextField txtBoxxBar = new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
	public static JFormattedTextField txtBoxxSigma = new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
	public static JFormattedTextField txtBoxnCI = new JFormattedTextField(NumberFormat.getIntegerInstance(Locale.US));
	public static JFormattedTextField txtBoxxCI = new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
	/**
	 * Instance state: the last parsed inputs, z, the unscaled sqrt(p(1-p)/n) term in xMOE, and the
	 * two ends of the range.
	 */
	double xSigma = 0, xCI = 0, xZ = 0, xMOE = 0, xLowerLim = 0, xUpperLim = 0;
	int nCI = 0;
	double xBar = 0;
	
	

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Jciprop window = new Jciprop();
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
	public Jciprop() {
		if (!listening) {
			listening = true;
		// selectAll is deferred to a later event so that it runs after the formatted field's own
		// focus handling, which could otherwise drop the selection; typing then replaces the old
		// value.
		txtBoxxBar.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(final FocusEvent evt) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						txtBoxxBar.selectAll();
					}
				});
			}
		});
		
		txtBoxnCI.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(final FocusEvent evt) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						txtBoxnCI.selectAll();
					}
				});
			}
		});
		
		txtBoxxCI.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(final FocusEvent evt) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						txtBoxxCI.selectAll();
					}
				});
			}
		});
		}
		initialize();
		frame.setTitle("Confidence Interval of Proportion");
		
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.getContentPane().setBackground(Color.BLACK);
		frame.setBounds(100, 100, 450, 500);
		// Closing this window ends the JVM.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(null);
			
		JButton btnNewButton_3 = new JButton(new ButtonAction("Calculate", KeyEvent.VK_C));
		btnNewButton_3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
			}
		});
		btnNewButton_3.setBounds(78, 435, 145, 24);
		frame.getContentPane().add(btnNewButton_3);
		
		// Must equal the string ButtonAction tests; otherwise the event would carry the button
		// text "Calculate".
		btnNewButton_3.setActionCommand("cmdCalc");

		JButton btnNewButton_4 = new JButton(new ButtonAction("Menu", KeyEvent.VK_M));
		btnNewButton_4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
			}
		});
		btnNewButton_4.setBounds(243, 435, 145, 24);
		frame.getContentPane().add(btnNewButton_4);

		btnNewButton_4.setActionCommand("cmdMenu");
		
		textArea.setText("");
		textArea.setBounds(33, 201, 390, 211);
		frame.getContentPane().add(textArea);
		textArea.setFont(new Font("Arial Black", Font.PLAIN, 12));
		textArea.setEditable(false);
		
		JLabel lblNewLabel = new JLabel("prop =");
		lblNewLabel.setForeground(Color.WHITE);
		lblNewLabel.setBounds(12, 26, 72, 14);
		frame.getContentPane().add(lblNewLabel);
		
		JLabel lblNewLabel_2 = new JLabel("n =");
		lblNewLabel_2.setForeground(Color.WHITE);
		lblNewLabel_2.setBounds(12, 68, 82, 14);
		frame.getContentPane().add(lblNewLabel_2);
		
		JLabel lblNewLabel_3 = new JLabel("C[0 to 1] =");
		lblNewLabel_3.setForeground(Color.WHITE);
		lblNewLabel_3.setBounds(12, 110, 99, 14);
		frame.getContentPane().add(lblNewLabel_3);
		
		// xBar is a fresh 0 here, so each new window resets the shared field to 0 instead of
		// keeping the previous entry; the same holds for n and C below.
		txtBoxxBar.setValue(xBar);
		txtBoxxBar.setBounds(137, 24, 114, 18);
		frame.getContentPane().add(txtBoxxBar);
		txtBoxxBar.setColumns(10);
		xBar = Double.parseDouble(txtBoxxBar.getText());
		
		
		txtBoxnCI.setValue(nCI);
		txtBoxnCI.setBounds(137, 66, 114, 18);
		frame.getContentPane().add(txtBoxnCI);
		txtBoxnCI.setColumns(10);
		// The integer formatter groups digits, so 1000 shows as "1,000", which parseInt would
		// reject.
		nCI = Integer.parseInt(txtBoxnCI.getText().replaceAll(",", "")); 		//strip commas if present
		

		txtBoxxCI.setValue(xCI);
		txtBoxxCI.setBounds(137, 108, 114, 18);
		frame.getContentPane().add(txtBoxxCI);
		txtBoxxCI.setColumns(10);
		xCI = Double.parseDouble(txtBoxxCI.getText());

		double CIdiv2 = (1 - xCI)/2;
		
	    NormalDistribution nd = new NormalDistribution();

	      try {
			// The inverse CDF at the lower-tail area is negative, and negating it gives the
			// positive critical value. For C 0.95: (1 - 0.95)/2 = 0.025, the inverse is about
			// -1.96, and z is about 1.96.
			xZ = nd.inverseCumulativeProbability(CIdiv2);
			xZ = xZ * (-1); 
			
		} catch (MathRuntimeException e) {
			e.printStackTrace();
		}
	      
	      
	      // With the zero defaults this is sqrt(0/0), which is NaN, so the first display shows NaN
	      // for both range ends until Calculate runs with real inputs.
	      xMOE = Math.sqrt((xBar*(1 - xBar))/nCI);
	      xUpperLim = xBar + (xZ * xMOE);
	      xLowerLim = xBar - (xZ * xMOE);
	      
	      String btnCText = "\nFormula is [prop +/- (Z*sqrt((prop*(1 - prop)/n)))]";
		  String btnDText = "\nResults:";
		  String btnEText = "\nproportion = " + String.valueOf(xBar);
		  String btnGText = "\nn = " + String.valueOf(nCI);
		  String btnHText = "\nConfidence Interval = " + String.valueOf(xCI);
		  String btnIText = "\n\nRange: "+String.valueOf(xLowerLim)+" to "+String.valueOf(xUpperLim);
		  
		
		  textArea.setText(btnCText);
		  textArea.append("\n" + btnDText);
		  textArea.append(btnEText);
		  textArea.append(btnGText);
		  textArea.append(btnHText);
		  textArea.append(btnIText);
	}
		

	public class ButtonAction extends AbstractAction {
		public ButtonAction(String name, Integer mnemonic) {
			super(name);
			putValue(MNEMONIC_KEY, mnemonic);
		}

		public void actionPerformed(ActionEvent e) {
			String cmdSel = "";
			cmdSel = e.getActionCommand();
			cmdSel = cmdSel.trim();

			if (cmdSel.equals("cmdCalc")) {
				try {
				// Parsing, formatting and reparsing rounds the value to the formatter's three
				// fraction digits, so 0.12345 becomes 0.123 and the calculation uses what the
				// field shows. Text with grouping commas such as "1,234.5" fails parseDouble and
				// lands in the catch.
				xBar = Double.parseDouble(txtBoxxBar.getText());
				txtBoxxBar.setValue(xBar);
				xBar = Double.parseDouble(txtBoxxBar.getText());
				
				nCI = Integer.parseInt(txtBoxnCI.getText().replaceAll(",", ""));
				
				xCI = Double.parseDouble(txtBoxxCI.getText());
				txtBoxxCI.setValue(xCI);
				xCI = Double.parseDouble(txtBoxxCI.getText());
				
				double nNP = xBar * nCI;		// check that np >= 5
				double nNMP = nCI * (1 - xBar); 	// check that n(1-p) >= 5
				// Proceeds only when both np and n(1-p) reach 5. For example, p 0.02 with n 100
				// gives np 2, and is rejected. This runs before the n check, so n 0 is reported
				// by this message.
				if ((nNP >= 5) & (nNMP >= 5)) {
				} else { 
					// Any prop at or below 0 or at or above 1 also lands here, since one of the
					// two products is then at most 0 for positive n. The return leaves the
					// displayed result untouched.
					JOptionPane.showMessageDialog(null, "Sorry. np or n(1-p) must be greater than "
				         + " or equal to 5.");
				     return;
				}
								
				if(nCI < 1) {
					JOptionPane.showMessageDialog(null, "Sorry. n must be greater than 0.");
					return;
				}
				// C 1 is accepted and gives (1 - 1)/2 = 0, an infinite z and an unbounded range; C
				// 0 gives z 0, so the range collapses to prop to prop.
				if(xCI < 0 | xCI > 1) {
					JOptionPane.showMessageDialog(null, "Sorry. CI must be between 0 and 1 inclusive.");
					return;
				}

				double CIdiv2 = (1 - xCI)/2;
				
			    NormalDistribution nd = new NormalDistribution();

			      try {
					xZ = nd.inverseCumulativeProbability(CIdiv2);
					xZ = xZ * (-1); 
  			
				} catch (MathRuntimeException f) {
					f.printStackTrace();
				}
			      
			      
			      // Worked example: prop 0.5, n 100 and C 0.95 give sqrt(0.25/100) = 0.05, a
			      // margin of 1.96 * 0.05 = 0.098, and a range of 0.402 to 0.598.
			      xMOE = Math.sqrt((xBar*(1 - xBar))/nCI);
			      xUpperLim = xBar + (xZ * xMOE);
			      xLowerLim = xBar - (xZ * xMOE);
			             
				
				String btnCText = "\nFormula is [prop +/- (Z*sqrt((prop*(1 - prop)/n)))]";
  				String btnDText = "\n\nResults:";
  				String btnEText = "\nproportion = " + String.valueOf(xBar);
  				String btnGText = "\nn = " + String.valueOf(nCI);
  				String btnHText = "\nConfidence Interval = " + String.valueOf(xCI);
  				String btnIText = "\n\nRange: "+String.valueOf(xLowerLim)+" to "+String.valueOf(xUpperLim);
				
	              // Re-adding the shared text area to this frame takes it back if a newer window
	              // had moved it into its own frame.
	              textArea.setText("");
				  textArea.setBounds(33, 201, 390, 211);
				  frame.getContentPane().add(textArea);		
				  textArea.setFont(new Font("Arial Black", Font.PLAIN, 12));
				  textArea.setEditable(false);  
				  textArea.setText(btnCText);		   
				  textArea.append(btnDText);
				  textArea.append(btnEText);
				  textArea.append(btnGText);
				  textArea.append(btnHText);
				  textArea.append(btnIText);			  
				} catch (NumberFormatException nfe) {
					JOptionPane.showMessageDialog(null, "Sorry. Please enter a valid number in each field.");
				}
			}

			if (cmdSel.equals("cmdMenu")) {
				// Opens JCImenu and disposes this frame.
				JCImenu.main(null);
	          
				frame.dispose();
			}
			
		}
	}

}
