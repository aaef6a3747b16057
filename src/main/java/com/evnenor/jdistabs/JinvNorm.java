/*
 * Converts a left-tail probability into the standard normal z value with the inverse CDF and shows
 * both in a read-only text area. The probability is kept in a static field that holds the last
 * accepted value across windows, so a reopened window shows it and its z at once. Calculate
 * reparses the shared input field, checks that it lies from 0 to 1, stores it and recomputes. The
 * Menu action opens JInvmenu and disposes this frame.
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

public class JinvNorm {

	private JFrame frame;
	/**
	 * Static and shared by every window of this class; adding them to a new frame takes them out
	 * of an earlier one.
	 */
	public static JTextArea textArea = new JTextArea();
	public static JFormattedTextField txtBoxnp = new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
	
	/**
	 * Starts at 0.5, whose z is 0, and is overwritten only by a probability that passed the range
	 * check.
	 */
	public static double np = .5;
	double Z1 = 0;
	
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JinvNorm window = new JinvNorm();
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
	public JinvNorm() {
		if (!listening) {
			listening = true;
		// selectAll is deferred so that it runs after the formatted field's own focus handling;
		// typing then replaces the old value.
		txtBoxnp.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(final FocusEvent evt) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						txtBoxnp.selectAll();
					}
				});
			}
		});
		
		}
		initialize();
		frame.setTitle("invNorm()");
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
		
		btnNewButton_3.setActionCommand("cmdCalc");

		JButton btnNewButton_4 = new JButton(new ButtonAction("Menu", KeyEvent.VK_M));
		btnNewButton_4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
			}
		});
		btnNewButton_4.setBounds(243, 435, 145, 24);
		frame.getContentPane().add(btnNewButton_4);

		// Must match the string tested in ButtonAction.actionPerformed.
		btnNewButton_4.setActionCommand("cmdMenu");
		
		textArea.setText("");
		textArea.setBounds(33, 201, 390, 211);
		frame.getContentPane().add(textArea);
		textArea.setFont(new Font("Arial Black", Font.PLAIN, 16));
		textArea.setEditable(false);
		
		JLabel lblNewLabel = new JLabel("normProb =");
		lblNewLabel.setForeground(Color.WHITE);
		lblNewLabel.setBounds(12, 26, 86, 14);
		frame.getContentPane().add(lblNewLabel);
		
		
		// Restores the last accepted probability into the shared field; reading the text back
		// applies the formatter's three-digit rounding.
		txtBoxnp.setValue(np);
		txtBoxnp.setBounds(137, 24, 114, 18);
		frame.getContentPane().add(txtBoxnp);
		txtBoxnp.setColumns(10);
		np = Double.parseDouble(txtBoxnp.getText());		
		
		NormalDistribution nd = new NormalDistribution();

	      try {
			// For 0.975 this gives about 1.96; the endpoints 0 and 1 map to negative and positive
			// infinity.
			Z1 = nd.inverseCumulativeProbability(np);
			
		} catch (MathRuntimeException e) {
			e.printStackTrace();
		}

	      String btnAText = "Z [Left Tail P(z) = "+String.valueOf(np)+"]\n= "+String.valueOf(Z1); 
		  textArea.setText(btnAText);
		
		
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
				// The parse, format and reparse round trip rounds to three fraction digits, so
				// 0.12345 becomes 0.123; grouped text such as "1,000" fails parseDouble and
				// reaches the catch.
				double prob = Double.parseDouble(txtBoxnp.getText());
				txtBoxnp.setValue(prob);
				
				prob = Double.parseDouble(txtBoxnp.getText());

				// Both bounds are evaluated; an out-of-range value returns before np changes, so
				// the old result stays on screen.
				if (!((prob >= 0) & (prob <= 1))) {
				     JOptionPane.showMessageDialog(null, "Sorry. Probability must be >= 0 and <=1 ");
				     return;
				}
				np = prob;
				                 
				NormalDistribution nd = new NormalDistribution();
				      try {
						Z1 = nd.inverseCumulativeProbability(np);
										
					} catch (MathRuntimeException f) {
						f.printStackTrace();
					}
				
				String btnAText = "Z [Left Tail P(z) = "+String.valueOf(np)+"]\n= "+String.valueOf(Z1);
				
				
				// Re-adding the shared text area takes it back into this frame if a newer window
				// had moved it.
				textArea.setText("");
				textArea.setBounds(33, 201, 390, 211);
				frame.getContentPane().add(textArea);	
				textArea.setFont(new Font("Arial Black", Font.PLAIN, 16));
				textArea.setEditable(false);
				textArea.setText(btnAText);
				} catch (NumberFormatException nfe) {
					JOptionPane.showMessageDialog(null, "Sorry. Please enter a valid number in each field.");
				}
			}

			if (cmdSel.equals("cmdMenu")) {
				// Opens JInvmenu and disposes this frame.
				JInvmenu.main(null);
								frame.dispose();
			}
			
		}
	}

}
