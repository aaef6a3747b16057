/*
 * Opens a Swing window that computes the inverse of the Student t cumulative distribution: given a
 * left-tail probability and degrees of freedom, it shows the t value whose CDF equals that
 * probability. initialize builds the absolutely placed layout and immediately computes a result
 * from the current field values. ButtonAction handles both buttons by action command: "cmdCalc"
 * parses, validates and recomputes, and "cmdMenu" opens JInvmenu and disposes this frame. The text
 * fields, the result area, tt and tdf are static, so a window reopened from the menu reuses the
 * same components and starts from the last accepted df.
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

public class JinvT {
	
	
	private JFrame frame;
	/**
	 * Static, so every JinvT adds this same component to its own frame.
	 */
	public static JTextArea textArea = new JTextArea();

	/**
	 * A US-locale number format, so the field shows a dot as the decimal separator.
	 */
	public static JFormattedTextField txtBoxlTP = new JFormattedTextField(
			NumberFormat.getNumberInstance(Locale.US));	
	/**
	 * The integer format rejects fractional input and groups thousands with commas.
	 */
	public static JFormattedTextField txtBoxtdf = new JFormattedTextField(
			NumberFormat.getIntegerInstance(Locale.US));

	public static double tt = 0.0;
	/**
	 * Starts at 100 and keeps the last accepted df across windows, because it is static.
	 */
	public static int tdf = 100;
	
	/**
	 * An instance field, so each new window resets the probability to 0.50.
	 */
	double lTP = 0.50;

	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JinvT window = new JinvT();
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
	public JinvT() {
		// Only the first JinvT adds focus listeners to the shared static fields.
		if (!listening) {
			listening = true;
		txtBoxlTP.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						txtBoxlTP.selectAll();
					}
				});
			}
		});
		
		txtBoxtdf.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						txtBoxtdf.selectAll();
					}
				});
			}
		});
		
			
		}
		// initialize() creates the frame, so it must run before setTitle.
		initialize();
		frame.setTitle("invT()");
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.getContentPane().setBackground(Color.BLACK);
		frame.setBounds(100, 100, 450, 500);
		// Closing this window ends the whole application, not just this frame.
		frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		// With no layout manager, every component below needs explicit bounds.
		frame.getContentPane().setLayout(null);
	
		JButton btnNewButton_3 = new JButton(new ButtonAction("Calculate", KeyEvent.VK_C));
		btnNewButton_3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
			}
		});

		btnNewButton_3.setBounds(78, 435, 145, 24);
		frame.getContentPane().add(btnNewButton_3);
		// This command string must match the "cmdCalc" check in ButtonAction.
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

		JLabel lblNewLabel = new JLabel("ProbLeftTail =");
		lblNewLabel.setForeground(Color.WHITE);
		lblNewLabel.setBounds(12, 26, 107, 14);
		frame.getContentPane().add(lblNewLabel);

		JLabel lblNewLabel_1 = new JLabel("df =");
		lblNewLabel_1.setForeground(Color.WHITE);
		lblNewLabel_1.setBounds(12, 85, 82, 14);
		frame.getContentPane().add(lblNewLabel_1);

		txtBoxlTP.setValue(lTP);
		txtBoxlTP.setBounds(137, 24, 114, 18);
		frame.getContentPane().add(txtBoxlTP);
		txtBoxlTP.setColumns(10);
		// Reading back the formatted text makes lTP the value as displayed.
		lTP = Double.parseDouble(txtBoxlTP.getText());

		txtBoxtdf.setValue(tdf);
		txtBoxtdf.setBounds(137, 83, 114, 18);
		frame.getContentPane().add(txtBoxtdf);
		txtBoxtdf.setColumns(10);
		// Grouping separators are removed first, so a df of 1000 or more ("1,000") parses.
		tdf = Integer.parseInt(txtBoxtdf.getText().replaceAll(",", ""));

		
		// With the defaults 0.50 and 100, the result is 0, because the t distribution is symmetric
		// about zero.
		TDistribution td = new TDistribution(tdf);

		// If the inverse fails, tt keeps its previous value, and that value is what gets shown.
		try {
			tt = td.inverseCumulativeProbability(lTP);
		} catch (MathRuntimeException e) {
			 e.printStackTrace();
		}
		String btnGText = "t value for \n"
				+ "[Left Tail Prob = " + String.valueOf(lTP)
				+ " ; df = " + String.valueOf(tdf) + "]\n" 
				+"= " + String.valueOf(tt);
		textArea.setText(btnGText);


		
	}

// **************************************		
//The ButtonAction Class
// *************************************		
	public class ButtonAction extends AbstractAction {
		/**
		 * An inner class, so its handler reads and writes the enclosing window's frame and lTP.
		 */
		public ButtonAction(String name, Integer mnemonic) {
			super(name);
			putValue(MNEMONIC_KEY, mnemonic);

		}
		public void actionPerformed(ActionEvent e) {
		String cmdSel = "";	
			
			// get the text from the command button pressed
			// trim the text for any spaces at the beginning of the string
			cmdSel = e.getActionCommand();
			// Leading or trailing spaces in the command would otherwise break the equals checks
			// below.
			cmdSel = cmdSel.trim();

			if (cmdSel.equals("cmdCalc")){
			try {
			lTP = Double.parseDouble(txtBoxlTP.getText());
			// setValue reformats the entry, so the second parse takes the displayed value;
			// NumberFormat shows at most three fraction digits, so 0.12345 becomes 0.123.
			txtBoxlTP.setValue(lTP);

			lTP = Double.parseDouble(txtBoxlTP.getText());

			
			// df is kept local until it passes validation, so a rejected entry leaves tdf
			// unchanged.
			int df = Integer.parseInt(txtBoxtdf.getText().replaceAll(",", ""));

			// Both bounds are inclusive, and NaN fails both comparisons, so it is rejected.
			if (!((lTP >= 0) &  (lTP <= 1)) ) {
				JOptionPane.showMessageDialog(null,
						"Sorry. Probability must be from 0 to 1.");
				return;

			}
			// TDistribution needs positive degrees of freedom. df is stored only once accepted,
			// so a reopened window starts from it.
			if (df <= 0) {
				JOptionPane.showMessageDialog(null, "Sorry. df must be > 0 ");
				return;
			}
			tdf = df;
//**************************************					
// Do It Algorithm
//**************************************					
			TDistribution td = new TDistribution(tdf);

			try {
				tt = td.inverseCumulativeProbability(lTP);
			} catch (MathRuntimeException f) {
				f.printStackTrace();
			}
			String btnGText = "t value for \n" 
					  + "[Left Tail Prob = " + String.valueOf(lTP)
					  + " ; df = " + String.valueOf(tdf) + "]\n" 
					  + "= " + String.valueOf(tt);
			// Re-adding the shared textArea to the same content pane keeps it attached to this
			// frame.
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
			// This check is separate from the calculate branch, so both commands are tested on
			// each event.
			if (cmdSel.equals("cmdMenu"))   {
				JInvmenu.main(null);
				// The menu is opened before this frame is disposed.
				frame.dispose();
	
			}					
			
		}
	}
}
