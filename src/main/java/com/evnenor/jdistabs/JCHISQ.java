/*
 * Shows a window that uses Apache Commons Math to compute the right-tail probability of a
 * chi-square value for given degrees of freedom, as one minus the cumulative probability. The two
 * input fields, the result area and the last accepted value and df are static, so every window
 * shares them. initialize lays out a new frame and computes once from the stored pair, starting at
 * 13.12 with 25 df. The Calculate action reads both fields, rejects a negative value or a df of
 * zero or less, stores the accepted pair and redraws the result, while Menu calls JTblmenu.main
 * and disposes this window.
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

import org.apache.commons.math3.distribution.ChiSquaredDistribution;
import org.apache.commons.math3.exception.MathRuntimeException;

public class JCHISQ {

	private JFrame frame;
	/**
	 * Static, so all windows share these components and values. Reopening shows the last accepted
	 * pair.
	 */
	public static JTextArea textArea = new JTextArea();
	/**
	 * Values of 1000 or more display with grouping commas, so each read strips commas before
	 * parsing.
	 */
	public static JFormattedTextField txtBoxcs = new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
	public static JFormattedTextField txtBoxcsdf = new JFormattedTextField(NumberFormat.getIntegerInstance(Locale.US));
	public static double cs = 13.12;
	public static int csdf = 25;
	
	/**
	 * Kept per window; if the cumulative call throws, the previous result, or 0.0 in a fresh
	 * window, is shown.
	 */
	double rightTailCSProb = 0.0;
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JCHISQ window = new JCHISQ();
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
	public JCHISQ() {
		if (!listening) {
			listening = true;
		txtBoxcs.addFocusListener(new FocusAdapter() {

    		@Override
			public void focusGained(FocusEvent evt) {

				// Deferred so the selection is made after focus and mouse handling has placed the
				// caret.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						txtBoxcs.selectAll();
					}
				});

			}
		});	
		
		txtBoxcsdf.addFocusListener(new FocusAdapter() {

    		@Override
			public void focusGained(FocusEvent evt) {

				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						txtBoxcsdf.selectAll();
					}
				});

			}
		});	
		}
		initialize();
		frame.setTitle("Chi Square Distribution Table");
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.getContentPane().setBackground(Color.BLACK);
		frame.setBounds(100, 100, 450, 500);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(null);
		
		JButton btnNewButton_3 = new JButton(new ButtonAction("Calculate", KeyEvent.VK_C));
		btnNewButton_3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		btnNewButton_3.setBounds(78, 435, 145, 24);
		frame.getContentPane().add(btnNewButton_3);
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
		textArea.setFont(new Font("Arial Black", Font.PLAIN, 16));
		textArea.setEditable(false);	
		
		JLabel lblNewLabel = new JLabel("ChiSq =");
		lblNewLabel.setForeground(Color.WHITE);
		lblNewLabel.setBounds(12, 26, 72, 14);
		frame.getContentPane().add(lblNewLabel);
		
		JLabel lblNewLabel_1 = new JLabel("df =");
		lblNewLabel_1.setForeground(Color.WHITE);
		lblNewLabel_1.setBounds(12, 85, 82, 14);
		frame.getContentPane().add(lblNewLabel_1);
		
		// setValue discards any unaccepted typed text; reading back through the display can round
		// cs to three decimals, though 13.12 comes back unchanged.
		txtBoxcs.setValue(cs);
		txtBoxcs.setBounds(137, 24, 114, 18);
		frame.getContentPane().add(txtBoxcs);
		txtBoxcs.setColumns(10);
		cs = Double.parseDouble(txtBoxcs.getText().replaceAll(",",""));
		txtBoxcsdf.setValue(csdf);
		txtBoxcsdf.setBounds(137, 83, 114, 18);
		frame.getContentPane().add(txtBoxcsdf);
		txtBoxcsdf.setColumns(10);
		csdf = Integer.parseInt(txtBoxcsdf.getText().replaceAll(",",""));
		
		
		// The stored df is either the starting 25 or one that passed the Calculate check, so this
		// constructor gets a positive df.
		ChiSquaredDistribution csd = new ChiSquaredDistribution(csdf);
		
		try {
			// One minus the CDF gives P(ChiSquare >= cs), since the distribution is continuous and
			// P(ChiSquare = cs) is zero.
			rightTailCSProb = 1.0 - csd.cumulativeProbability(cs);
		} catch (MathRuntimeException e) {
			e.printStackTrace();
		}
		
		String btnGText = "P(ChiSquare >= "+ String.valueOf(cs) + ")" +
		"\n" + "[df " + String.valueOf(csdf) +  "]" + 
		"\n" + "= " + String.valueOf(rightTailCSProb);
		
		textArea.setText(btnGText);
			
	}
	
	public class ButtonAction extends AbstractAction {

	    public ButtonAction(String name, Integer mnemonic){
	        super(name);
	        putValue(MNEMONIC_KEY, mnemonic);
	    }

	    public void actionPerformed(ActionEvent e){
	    	
	    	String cmdSel = "";
			cmdSel = e.getActionCommand();
			cmdSel = cmdSel.trim();
			
			if (cmdSel.equals("cmdCalc")){
				try {
				// Commas are stripped first, so 1,234.5 reads as 1234.5.
				double chi = Double.parseDouble(txtBoxcs.getText().replaceAll(",",""));
		    	// Round trip through the three-fraction-digit format, e.g. 3.14159 becomes 3.142
		    	// before the checks.
		    	txtBoxcs.setValue(chi);
				chi = Double.parseDouble(txtBoxcs.getText().replaceAll(",",""));
		    	
				int df = Integer.parseInt(txtBoxcsdf.getText().replaceAll(",",""));
				
				// A negative value is tested before df, so its message wins when both are wrong;
				// on either rejection cs and csdf keep their old values.
				if (chi < 0) {
					JOptionPane.showMessageDialog(null, "Sorry. cs must be >= 0 ");
					return;
				}
				if (df <= 0) {
					JOptionPane.showMessageDialog(null, "Sorry. df must be > 0 ");
					return;
				}
				// The shared pair changes only here, after both checks pass.
				cs = chi; csdf = df;
				
				ChiSquaredDistribution csd = new ChiSquaredDistribution(csdf);
				try {
					rightTailCSProb = 1.0 - csd.cumulativeProbability(cs);
				} catch (MathRuntimeException f) {
					f.printStackTrace();
				}
				
				String btnGText = "P(ChiSquare >= "+ String.valueOf(cs) + ")" +
				"\n" + "[df " + String.valueOf(csdf) +  "]" + 
				"\n" + "= " + String.valueOf(rightTailCSProb);
				
				// Re-added because the shared area may have been moved into another window of this
				// class.
				textArea.setText("");
				textArea.setBounds(33, 201, 390, 211);
				frame.getContentPane().add(textArea);
				textArea.setFont(new Font("Arial Black", Font.PLAIN, 16));
				textArea.setEditable(false);	
			
				textArea.setText(btnGText);
				} catch (NumberFormatException nfe) {
					// An empty or non-numeric field ends here, with the stored pair unchanged.
					JOptionPane.showMessageDialog(null, "Sorry. Please enter a valid number in each field.");
				}
			}
			
		    if (cmdSel.equals("cmdMenu")){
				
		    	// Menu opens the probability-table menu and disposes this window.
		    	JTblmenu.main(null);
		    	JCHISQ.this.frame.dispose();
		    }
						
		}
	}
}
