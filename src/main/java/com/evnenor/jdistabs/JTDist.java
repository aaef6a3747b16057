/*
 * Computes left-tail, right-tail and two-tail probabilities of Student's t distribution for a
 * value t and degrees of freedom df, using Apache Commons Math's TDistribution. The input fields,
 * the output text area and the last accepted t and df are static, so every window shares them and
 * a reopened window starts from the last accepted values. initialize fills the fields, computes
 * once and writes three results into the text area. The Calculate button repeats this through
 * ButtonAction after parsing and checking the fields, and Menu opens JTblmenu and disposes the
 * frame.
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

import org.apache.commons.math3.distribution.TDistribution;
import org.apache.commons.math3.exception.MathRuntimeException;

public class JTDist {

	private JFrame frame;
	/**
	 * These are static, so every JTDist shares these components, and only the first instance
	 * adds focus listeners to the fields.
	 */
	public static JTextArea textArea = new JTextArea();
	/**
	 * US formats group thousands with commas and use a dot for decimals, which is why every parse
	 * below strips commas before parsing.
	 */
	public static JFormattedTextField txtBoxtt = new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
	public static JFormattedTextField txtBoxtdf = new JFormattedTextField(NumberFormat.getIntegerInstance(Locale.US));
	/**
	 * The last accepted inputs start at t = 1 and df = 25 and change only when initialize re-reads
	 * them or a Calculate passes validation.
	 */
	public static double tt = 1;
	public static int tdf = 25;
	/**
	 * These hold the latest results; if the library throws, the affected value keeps its previous
	 * result.
	 */
	double leftTailTProb = 0; 
	double rightTailTProb = 0;
	double twoTailTProb = 0;

	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JTDist window = new JTDist();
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
	public JTDist() {
		if (!listening) {
			listening = true;
		
		// select the whole field content when it gains focus
		txtBoxtt.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				// The selection is deferred so it runs after the formatted field's own focus
				// handling, which would otherwise reset the text and lose the selection.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						txtBoxtt.selectAll();
					}
				});
			}

		});
		
		txtBoxtdf.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						txtBoxtdf.selectAll();
					}
				});
			}

		});
		
		
		}
		initialize();
		
		frame.setTitle("t Distribution Table");
				
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.getContentPane().setBackground(Color.BLACK);
		frame.setBounds(100, 100, 450, 500);
		// Closing from the title bar exits the program; Menu only disposes this frame.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(null);
		

		// cmdCalc
		JButton btnNewButton_3 = new JButton(new ButtonAction("Calculate", KeyEvent.VK_C));
		btnNewButton_3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
			}
		});
		btnNewButton_3.setBounds(78, 435, 145, 24);
		frame.getContentPane().add(btnNewButton_3);
		btnNewButton_3.setActionCommand("cmdCalc");
		
		// cmdMenu
		JButton btnNewButton_4 = new JButton(new ButtonAction("Menu", KeyEvent.VK_M));
		btnNewButton_4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
			}
		});
		btnNewButton_4.setBounds(243, 435, 145, 24);
		frame.getContentPane().add(btnNewButton_4);
		btnNewButton_4.setActionCommand("cmdMenu");
		
		// textArea Output
		textArea.setText("");
		
		textArea.setBounds(33, 201, 390, 211);
		frame.getContentPane().add(textArea);
		textArea.setFont(new Font("Arial Black", Font.PLAIN, 12));
		textArea.setEditable(false);
		
		JLabel lblNewLabel = new JLabel("t =");
		lblNewLabel.setForeground(Color.WHITE);
		lblNewLabel.setBounds(12, 26, 72, 14);
		frame.getContentPane().add(lblNewLabel);
		
		JLabel lblNewLabel_1 = new JLabel("df =");
		lblNewLabel_1.setForeground(Color.WHITE);
		lblNewLabel_1.setBounds(12, 85, 82, 14);
		frame.getContentPane().add(lblNewLabel_1);
		
			
		// Showing the stored values makes a reopened window start from the last accepted t and df.
		txtBoxtt.setValue(tt);
		txtBoxtt.setBounds(137, 24, 114, 18);
		frame.getContentPane().add(txtBoxtt);
		txtBoxtt.setColumns(10);
		
		// Reading back the formatted text rounds t to the format's default of three decimals, so a
		// stored 1.23456 shows as 1.235 and tt becomes 1.235.
		tt = Double.parseDouble(txtBoxtt.getText().replaceAll(",", ""));
			
		txtBoxtdf.setValue(tdf);
		txtBoxtdf.setBounds(137, 83, 114, 18);
		frame.getContentPane().add(txtBoxtdf);
		txtBoxtdf.setColumns(10);
	
		tdf = Integer.parseInt(txtBoxtdf.getText().replaceAll(",", ""));		
				
		
		// tdf is either the initial 25 or a df that already passed the df > 0 check, so the
		// constructor gets a positive value.
		TDistribution td = new TDistribution(tdf);

		try {
			leftTailTProb = td.cumulativeProbability(tt);
		} catch (MathRuntimeException e2) {
			e2.printStackTrace();
		}
		
		try {
			// The right tail is the complement of the CDF, P(T >= t) = 1 - P(T <= t); for a
			// continuous distribution the single point t carries no probability.
			rightTailTProb = 1.0 - td.cumulativeProbability(tt);
		} catch (MathRuntimeException e1) {
			e1.printStackTrace();
		}
		
		// This doubles the smaller tail: t = -2 uses the left tail and t = 2 the right, and by
		// symmetry both give the same result. At t = 0 the result is 2 × 0.5 = 1.
		if (tt < 0) {
			twoTailTProb = 2 * leftTailTProb;
		}
			else {
				twoTailTProb = 2 * rightTailTProb;
				}
		
		// Each block holds a title line, the bracketed inputs, and "= " followed by the
		// unformatted double.
		String leftText = "Prob of t Left Tail \n[t <= " + String.valueOf(tt) + " ; df = " + String.valueOf(tdf) + "]\n= " + String.valueOf(leftTailTProb);		
		String rightText = "Prob of t Right Tail \n[t >= " + String.valueOf(tt) + " ; df = " + String.valueOf(tdf) + "]\n= " + String.valueOf(rightTailTProb);
		String twoText = "Prob of t Two Tail \n[t = " + String.valueOf(tt) + " ; df = " + String.valueOf(tdf) + "]\n= " + String.valueOf(twoTailTProb);
		
		textArea.setText(leftText);
		textArea.append("\n\n" + rightText);
		textArea.append("\n\n" + twoText);

	}

	/**
	 * An inner class, so the handler can reach frame and the computed fields of its window.
	 */
	public class ButtonAction extends AbstractAction {
		public ButtonAction(String name, Integer mnemonic) {
			super(name);
			putValue(MNEMONIC_KEY, mnemonic);
		}

		public void actionPerformed(ActionEvent arg0) {
			String cmdSel = "";
						
			cmdSel = arg0.getActionCommand();
			cmdSel = cmdSel.trim();

			if (cmdSel.equals("cmdCalc")) {
				try {
				// Text that is not a number shows a message, and the output stays as it was.
				double t = Double.parseDouble(txtBoxtt.getText().replaceAll(",", ""));
				
				// re-read t through the field's number format
				txtBoxtt.setValue(t);
				// For example, typing 1,234.56789 parses as 1234.56789, shows as 1,234.568, and
				// leaves t at 1234.568 once the comma is stripped.
				t = Double.parseDouble(txtBoxtt.getText().replaceAll(",", ""));
				
				// This reads the raw text rather than the committed value, so "2.5" or an empty
				// field throws NumberFormatException and goes to the catch below.
				int df = Integer.parseInt(txtBoxtdf.getText().replaceAll(",", ""));	
				
				// A rejected df returns before any output or stored value changes.
				if (df <= 0) {
					JOptionPane.showMessageDialog(null,"Sorry. df must be > 0 " );
					return;
				}
				// t and df are stored only after both parse and df passes the check, so initialize
				// in a later window reuses the last accepted pair.
				tt = t; tdf = df;
		 		
				TDistribution td = new TDistribution(tdf);

				try {
					leftTailTProb = td.cumulativeProbability(tt);
				} catch (MathRuntimeException e2) {
					e2.printStackTrace();
				}
				
				try {
					rightTailTProb = 1.0 - td.cumulativeProbability(tt);
				} catch (MathRuntimeException e1) {
					e1.printStackTrace();
				}
				
				if (tt < 0) {
					twoTailTProb = 2 * leftTailTProb;
				}
					else {
						twoTailTProb = 2 * rightTailTProb;
						}
				
				String leftText = "Prob of t Left Tail \n[t <= " + String.valueOf(tt) + " ; df = " + String.valueOf(tdf) + "]\n= " + String.valueOf(leftTailTProb);		
				String rightText = "Prob of t Right Tail \n[t >= " + String.valueOf(tt) + " ; df = " + String.valueOf(tdf) + "]\n= " + String.valueOf(rightTailTProb);
				String twoText = "Prob of t Two Tail \n[t = " + String.valueOf(tt) + " ; df = " + String.valueOf(tdf) + "]\n= " + String.valueOf(twoTailTProb);		
							
				
				textArea.setText("");
				// Adding the shared text area again moves it into this frame's content pane if
				// another window held it.
				textArea.setBounds(33, 201, 390, 211);
				frame.getContentPane().add(textArea);
				textArea.setFont(new Font("Arial Black", Font.PLAIN, 12));
				textArea.setEditable(false);
				
				textArea.setText(leftText);
				textArea.append("\n\n" + rightText);
				textArea.append("\n\n" + twoText);
				} catch (NumberFormatException nfe) {
					// A parse failure happens before the assignment to tt and tdf, so the stored
					// inputs and the output keep their previous values.
					JOptionPane.showMessageDialog(null, "Sorry. Please enter a valid number in each field.");
				}
			} 
			
			if (cmdSel.equals("cmdMenu")) {
				// Opens JTblmenu and disposes this frame.
				JTblmenu.main(null);
				frame.dispose();
			}
			

		}

	}

	
}
