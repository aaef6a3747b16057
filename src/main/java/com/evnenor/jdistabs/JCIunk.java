/*
 * Builds a Swing window that computes a t-based confidence interval for a mean: mean ±
 * t·(sigma/√n), with n−1 degrees of freedom. The constructor first gives the shared static input
 * fields select-all-on-focus behaviour, once only. It then calls initialize, which lays out the
 * frame, seeds the fields and runs the calculation once so the output area is filled when the
 * window opens. After that, the Calculate button's ButtonAction rereads and validates the fields,
 * recomputes into the instance fields and rewrites the shared text area. Menu calls JCImenu.main
 * and disposes this frame.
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

import org.apache.commons.math3.distribution.TDistribution;
import org.apache.commons.math3.exception.MathRuntimeException;

public class JCIunk {

	private JFrame frame;
	/**
	 * Static, so every window of this class reuses this one area; adding it to a new content pane
	 * detaches it from the previous frame's pane.
	 */
	public static JTextArea textArea = new JTextArea();
	/**
	 * US number formats make the comma the grouping separator and the period the decimal point,
	 * which is why the parse steps strip commas.
	 */
	public static JFormattedTextField txtBoxxBar = new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
	public static JFormattedTextField txtBoxxSigma = new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
	public static JFormattedTextField txtBoxnCI = new JFormattedTextField(NumberFormat.getIntegerInstance(Locale.US));
	public static JFormattedTextField txtBoxxCI = new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
	
	/**
	 * Per-window working values: the inputs xBar, xSigma, nCI and xCI and the results xT, xMOE and
	 * the two limits, set to these defaults each time a window is constructed.
	 */
	double xSigma = 0.0;
	double xCI = 0.0;
	int nCI = 2;
	double xBar = 0.0;
	double xT = 0.0;
	double xMOE = 0.0;
	double xLowerLim = 0.0;
	double xUpperLim = 0.0;

	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JCIunk window = new JCIunk();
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
	public JCIunk() {
		if (!listening) {
			listening = true;
	    txtBoxxBar.addFocusListener(new FocusAdapter() {
	    	  public void focusGained( final FocusEvent evt ) {
	    	    // Deferred to a later event-queue turn so the select-all runs after the field has
	    	    // finished handling the focus gain.
	    	    SwingUtilities.invokeLater( new Runnable() {
	    	      public void run() {
	    	    	  txtBoxxBar.selectAll();
	    	      }
	    	    } );
	    	  }
	    	} );

	    txtBoxxSigma.addFocusListener(new FocusAdapter() {
	    	  public void focusGained( final FocusEvent evt ) {
	    	    SwingUtilities.invokeLater( new Runnable() {
	    	      public void run() {
	    	    	  txtBoxxSigma.selectAll();
	    	      }
	    	    } );
	    	  }
	    	} );
	    
	    txtBoxnCI.addFocusListener(new FocusAdapter() {
	    	  public void focusGained( final FocusEvent evt ) {
	    	    SwingUtilities.invokeLater( new Runnable() {
	    	      public void run() {
	    	    	  txtBoxnCI.selectAll();
	    	      }
	    	    } );
	    	  }
	    	} );
	    txtBoxxCI.addFocusListener(new FocusAdapter() {
	    	  public void focusGained( final FocusEvent evt ) {
	    	    SwingUtilities.invokeLater( new Runnable() {
	    	      public void run() {
	    	    	  txtBoxxCI.selectAll();
	    	      }
	    	    } );
	    	  }
	    	} );
		}
		initialize();
		frame.setTitle("Confidence Interval t[Sigma unknown]");
	}
	
	
	
	

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		
		frame.getContentPane().setBackground(Color.BLACK);
		
		frame.setBounds(100, 100, 450, 500);
		// Closing this window ends the whole program, whereas Menu disposes only this frame.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Null layout: every component is placed by the absolute setBounds calls below.
		frame.getContentPane().setLayout(null);
		
		// The button takes its label and keyboard mnemonic from ButtonAction, and setActionCommand
		// below gives it the cmdCalc string that the action tests for.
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
		textArea.setFont(new Font("Arial Black", Font.PLAIN, 12));
		textArea.setEditable(false);
		
		
		JLabel lblNewLabel = new JLabel("mean =");
		lblNewLabel.setForeground(Color.WHITE);
		lblNewLabel.setBounds(12, 26, 72, 14);
		frame.getContentPane().add(lblNewLabel);
		
		
		
		JLabel lblNewLabel_1 = new JLabel("sigma =");
		lblNewLabel_1.setForeground(Color.WHITE);
		lblNewLabel_1.setBounds(12, 68, 82, 14);
		frame.getContentPane().add(lblNewLabel_1);
		
		
		
		
		JLabel lblNewLabel_2 = new JLabel("n =");
		lblNewLabel_2.setForeground(Color.WHITE);
		lblNewLabel_2.setBounds(12, 110, 99, 14);
		frame.getContentPane().add(lblNewLabel_2);
		
		
		
		JLabel lblNewLabel_3 = new JLabel("C[0 to 1] =");
		lblNewLabel_3.setForeground(Color.WHITE);
		lblNewLabel_3.setBounds(12, 152, 82, 14);
		frame.getContentPane().add(lblNewLabel_3);
		
		
		// Writing the instance default through the formatter means a new window shows 0.0 here,
		// whatever value the shared field held before.
		txtBoxxBar.setValue(xBar);
		txtBoxxBar.setBounds(137, 24, 114, 18);
		frame.getContentPane().add(txtBoxxBar);
		txtBoxxBar.setColumns(10);
		xBar = Double.parseDouble(txtBoxxBar.getText());
		
		txtBoxxSigma.setValue(xSigma);
		txtBoxxSigma.setBounds(137, 66, 114, 18);
		frame.getContentPane().add(txtBoxxSigma);
		txtBoxxSigma.setColumns(10);
		xSigma = Double.parseDouble(txtBoxxSigma.getText());
		

		txtBoxnCI.setValue(nCI);
		txtBoxnCI.setBounds(137, 108, 114, 18);
		frame.getContentPane().add(txtBoxnCI);
		txtBoxnCI.setColumns(10);
		nCI = Integer.parseInt(txtBoxnCI.getText());
		
		txtBoxxCI.setValue(xCI);
		txtBoxxCI.setBounds(137, 150, 114, 18);
		frame.getContentPane().add(txtBoxxCI);
		txtBoxxCI.setColumns(10);
		xCI =Double.parseDouble(txtBoxxCI.getText());

		// Two-sided interval: half of the excluded probability goes in each tail, e.g. C = 0.95
		// gives 0.025. With the opening default C = 0 this is 0.5, the median, so t is 0 and the
		// first range collapses to the mean.
		double CIdiv2 = (1.0 - xCI)/2.0;
		TDistribution nd = new TDistribution((nCI-1));
		try {
			// The lower-tail quantile is negative below 0.5 and is negated into the positive
			// critical value; n = 10 (9 degrees of freedom) with C = 0.95 gives about 2.262. If
			// the library throws, xT keeps its previous value.
			xT = nd.inverseCumulativeProbability(CIdiv2);
			xT = xT * -1;	//convert to positive
		} catch (MathRuntimeException e1) {
			e1.printStackTrace();
		}

		// Holds only sigma/√n; t is applied in the limit lines. Example: mean 50, sigma 5, n 10
		// gives 5/√10 ≈ 1.581, times 2.262 ≈ 3.577, so the range is about 46.42 to 53.58.
		xMOE = xSigma / Math.sqrt(nCI);

		xUpperLim = xBar + (xT * xMOE);
		xLowerLim = xBar - (xT * xMOE);
		
		
		String btnCText = "Formula is [mean +/- (t * (Sigma/sqrt(n))]";
		String btnDText = "\nResults:";
		String btnEText = "\nmean = " + String.valueOf(xBar);
		String btnFText = "\nSigma = " + String.valueOf(xSigma);
		String btnGText = "\nn = " + String.valueOf(nCI);
		String btnHText = "\nConfidence Interval = " + String.valueOf(xCI);
		String btnJText = "\nt = " + String.valueOf(xT);
		String btnIText = "\n\nRange: " + String.valueOf(xLowerLim) + " to " + String.valueOf(xUpperLim);
		textArea.setText(btnCText);
		textArea.append("\n" + btnDText);
		textArea.append(btnEText);
		textArea.append(btnFText);
		textArea.append(btnGText);
		textArea.append(btnHText);
		textArea.append(btnJText);
		
		textArea.append(btnIText);

		
	}
	
	
	/**
	 * 
	 * The Button Action class handles the Calculate and Menu buttons
	 * 
	 *
	 */
	public class ButtonAction extends AbstractAction 
	{
		/**
		 * Stores the mnemonic under MNEMONIC_KEY so a button built from this action gets the
		 * keyboard shortcut.
		 */
		public ButtonAction(String name, Integer mnemonic)
		{
			super(name);
			this.putValue(Action.MNEMONIC_KEY,mnemonic);
		}
		/**
		 * Both buttons share this class and are told apart only by the action command that the
		 * button passes in with the event.
		 */
		public void actionPerformed(ActionEvent e)
		{
			String cmdSel = "";
			cmdSel = e.getActionCommand();
			
			
			cmdSel = cmdSel.trim();
		     
		     
		     if (cmdSel.equals("cmdCalc")) {
		    	 try {
				
		    	 
				// Read, write back through the formatter, read again: the stored number then
				// equals what the field shows. The default format keeps at most three fraction
				// digits, so 1.23456 becomes 1.235. Commas are removed because the formatted text
				// adds grouping, e.g. 1,234.5.
				xBar = Double.parseDouble(txtBoxxBar.getText().replaceAll(",",""));
				txtBoxxBar.setValue(xBar);
				xBar = Double.parseDouble(txtBoxxBar.getText().replaceAll(",",""));

				xSigma = Double.parseDouble(txtBoxxSigma.getText().replaceAll(",",""));
				txtBoxxSigma.setValue(xSigma);
				xSigma = Double.parseDouble(txtBoxxSigma.getText().replaceAll(",",""));
		 
				

				// A fractional or empty entry, such as 2.5, makes parseInt throw and reaches the
				// NumberFormatException dialog.
				nCI = Integer.parseInt(txtBoxnCI.getText().replaceAll(",",""));

				
				xCI =Double.parseDouble(txtBoxxCI.getText());
				txtBoxxCI.setValue(xCI);
				xCI =Double.parseDouble(txtBoxxCI.getText());
				
		    	 
		    	 

				
				
				// Each check shows a dialog and returns before any result field changes, so the
				// previous output stays on screen.
				if (xSigma < 0) {
					JOptionPane.showMessageDialog(null, "Sorry. Sigma must be greater than 0.");
					return;
				}
				if (nCI < 2) {
					JOptionPane.showMessageDialog(null, "Sorry. n must be greater than 1.");
					return;
				}
				if ((xCI < 0) || (xCI > 1)) {
					JOptionPane.showMessageDialog(null, "Sorry. CI must be between 0 and 1 inclusive.");
					return;
				}

				// Same calculation as in initialize, now on validated input; C = 1 gives a tail of
				// 0, whose inverse is negative infinity, so the range becomes unbounded.
				double CIdiv2 = (1.0 - xCI)/2.0;
				TDistribution nd = new TDistribution((nCI-1));
				try {
					xT = nd.inverseCumulativeProbability(CIdiv2);
					xT = xT * -1;	//convert to positive
				} catch (MathRuntimeException f) {
					f.printStackTrace();
				}
 
				xMOE = xSigma / Math.sqrt(nCI);

				xUpperLim = xBar + (xT * xMOE);
				xLowerLim = xBar - (xT * xMOE);
				

				String btnCText = "Formula is [mean +/- (t * (Sigma/sqrt(n))]";
				String btnDText = "\n\nResults:";
				String btnEText = "\nmean = " + String.valueOf(xBar);
				String btnFText = "\nSigma = " + String.valueOf(xSigma);
				String btnGText = "\nn = " + String.valueOf(nCI);
				String btnHText = "\nConfidence Interval = " + String.valueOf(xCI);
				String btnJText = "\nt = " + String.valueOf(xT);
				String btnIText = "\n\nRange: " + String.valueOf(xLowerLim) + " to " + String.valueOf(xUpperLim);
				textArea.setText("");
				textArea.setBounds(33, 201, 390, 211);
				frame.getContentPane().add(textArea);
				textArea.setFont(new Font("Arial Black", Font.PLAIN, 12));
				textArea.setEditable(false);		
				textArea.setText(btnCText);
				textArea.append(btnDText);
				textArea.append(btnEText);
				textArea.append(btnFText);
				textArea.append(btnGText);
				textArea.append(btnHText);
				textArea.append(btnJText);
				
				textArea.append(btnIText);
				} catch (NumberFormatException nfe) {
					JOptionPane.showMessageDialog(null, "Sorry. Please enter a valid number in each field.");
				}
				
			}
			// Not an else branch, but the command can match only one of the two strings, so at
			// most one block runs.
			if (cmdSel.equals("cmdMenu")) {
				
				
				JCImenu.main(null);
				// The frame is disposed, and the static fields keep their values.
				frame.dispose();
				
			}
			
		}
		
	}	  // end of class

}
