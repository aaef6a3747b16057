/*
 * Shows a window that uses Apache Commons Math to compute, for n trials with success chance p,
 * both P(X <= x) and P(X = x). The three input fields, the result area and the last accepted n, p
 * and x are static and shared by every window, while each window keeps its own frame and result
 * fields. initialize lays out the frame and computes once from the stored values; the Calculate
 * action then reads the fields, validates them, stores the accepted values and recomputes the same
 * two results. Menu calls JTblmenu.main and disposes this window.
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

import org.apache.commons.math3.distribution.BinomialDistribution;
import org.apache.commons.math3.exception.MathRuntimeException;

public class JBinomDist {

	private JFrame frame;
	/**
	 * These components and the values below are static, so every window of this class shares them.
	 * A new window starts from the last accepted values, and the components move into whichever
	 * frame added them last.
	 */
	public static JTextArea textArea = new JTextArea();
	/**
	 * The US integer format groups thousands, so 1000 shows as 1,000; every read strips commas
	 * before Integer.parseInt.
	 */
	public static JFormattedTextField txtBoxbn = new JFormattedTextField(NumberFormat.getIntegerInstance(Locale.US));
	/**
	 * The US number format keeps at most three fraction digits, which the Calculate action relies
	 * on to round p.
	 */
	public static JFormattedTextField txtBoxbp = new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
	public static JFormattedTextField txtBoxbx = new JFormattedTextField(NumberFormat.getIntegerInstance(Locale.US));
	
	public static int bn = 0 ;
	public static double bp = 0.0 ;
	public static int bx = 0 ;
	
	/**
	 * Per-window results; if cumulativeProbability throws, cumProb keeps its previous value and
	 * that value is displayed.
	 */
	double cumProb = 0.0;
	double xProb = 0.0;
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JBinomDist window = new JBinomDist();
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
	public JBinomDist() {
		if (!listening) {
			listening = true;
		txtBoxbn.addFocusListener(new FocusAdapter() {

    		@Override
			public void focusGained(FocusEvent evt) {

				// Selection is deferred until the pending focus and mouse events are handled,
				// since they place the caret and would clear a selection made now.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						txtBoxbn.selectAll();
					}
				});

			}
		});	
		
		txtBoxbp.addFocusListener(new FocusAdapter() {

    		@Override
			public void focusGained(FocusEvent evt) {

				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						txtBoxbp.selectAll();
					}
				});

			}
		});	
		
		txtBoxbx.addFocusListener(new FocusAdapter() {

    		@Override
			public void focusGained(FocusEvent evt) {

				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						txtBoxbx.selectAll();
					}
				});

			}
		});	
		
		txtBoxbp.addFocusListener(new FocusAdapter() {

    		@Override
			public void focusGained(FocusEvent evt) {

				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						txtBoxbp.selectAll();
					}
				});

			}
		});	
		
		}
		// initialize must run before setTitle, since it creates the frame.
		initialize();
		frame.setTitle("Binomial Distribution Table");
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.getContentPane().setBackground(Color.BLACK);
		frame.setBounds(100, 100, 450, 500);
		// Closing any window of this program with the close button ends the JVM.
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
		
		
		// The shared area may still hold another window's text and parent; clearing and adding it
		// here moves it into this frame.
		textArea.setText("");
		textArea.setBounds(33, 201, 390, 211);
		frame.getContentPane().add(textArea);
		textArea.setFont(new Font("Arial Black", Font.PLAIN, 16));
		textArea.setEditable(false);	
		
		JLabel lblNewLabel = new JLabel("n =");
		lblNewLabel.setForeground(Color.WHITE);
		lblNewLabel.setBounds(12, 26, 72, 14);
		frame.getContentPane().add(lblNewLabel);
		
		JLabel lblNewLabel_1 = new JLabel("p =");
		lblNewLabel_1.setForeground(Color.WHITE);
		lblNewLabel_1.setBounds(12, 85, 82, 14);
		frame.getContentPane().add(lblNewLabel_1);
		
		JLabel lblNewLabel_2 = new JLabel("x =");
		lblNewLabel_2.setForeground(Color.WHITE);
		lblNewLabel_2.setBounds(12, 146, 99, 14);
		frame.getContentPane().add(lblNewLabel_2);
		// setValue replaces any typed but unaccepted text with the stored value, which is then
		// read back through the displayed text, e.g. bn = 1000 shows as 1,000 and parses back to
		// 1000.
		txtBoxbn.setValue(bn);
		txtBoxbn.setBounds(137, 24, 114, 18);
		frame.getContentPane().add(txtBoxbn);
		txtBoxbn.setColumns(10);
		bn = Integer.parseInt(txtBoxbn.getText().replaceAll(",",""));
		txtBoxbp.setValue(bp);
		txtBoxbp.setBounds(137, 83, 114, 18);
		frame.getContentPane().add(txtBoxbp);
		txtBoxbp.setColumns(10);
		bp = Double.parseDouble(txtBoxbp.getText());
		txtBoxbx.setValue(bx);
		txtBoxbx.setBounds(137, 144, 114, 18);
		frame.getContentPane().add(txtBoxbx);
		txtBoxbx.setColumns(10);
		bx = Integer.parseInt(txtBoxbx.getText().replaceAll(",",""));
		
		// The starting values n = 0, p = 0 and x = 0 form a valid distribution, so the first
		// window opens with results rather than an exception.
		BinomialDistribution bd = new BinomialDistribution(bn,bp);
		
		try {
			cumProb = bd.cumulativeProbability(bx);
		} catch (MathRuntimeException e) {
			e.printStackTrace();
		}
		
		xProb = bd.probability(bx);
		
		String btnCText = "Cumulative P(x <= "+ String.valueOf(bx) + ")" + "\n" + "[n = " + String.valueOf(bn) + 
				"; p = " + String.valueOf(bp) +  "]" + "\n" + "= " + String.valueOf(cumProb);
		
		String btnDText = "P(x = "+ String.valueOf(bx) + ")" + "\n" + "[n = " + String.valueOf(bn) + 
				"; p = " + String.valueOf(bp) +  "]" + "\n" + "= " + String.valueOf(xProb);
		
		textArea.setText(btnCText);
		textArea.append("\n\n" + btnDText);
		
	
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
				// getText returns the typed text even when it has not been committed to the
				// field's value, so uncommitted edits are used.
				int n = Integer.parseInt(txtBoxbn.getText().replaceAll(",",""));

				// p is parsed without stripping commas, so input such as 1,5 throws
				// NumberFormatException and ends in the catch below.
				double p = Double.parseDouble(txtBoxbp.getText());
		    	// Writing p back and reparsing the display rounds it to three decimals, e.g.
		    	// 0.12345 shows as 0.123 and p becomes 0.123.
		    	txtBoxbp.setValue(p);
				p = Double.parseDouble(txtBoxbp.getText());
		    	
				int x = Integer.parseInt(txtBoxbx.getText().replaceAll(",",""));
				
				// The non-short-circuit & evaluates both sides and gives the same result as &&
				// here; these checks keep n and p within what the BinomialDistribution constructor
				// accepts.
				if (!((p >= 0) & (p <= 1))){
					JOptionPane.showMessageDialog(null, "Sorry. p must be from 0 to 1.");
					return;
				}
				
				// Checked after p, so an invalid p is reported first when both inputs are wrong. A
				// negative n leaves no x from 0 to n.
				if ((x > n) | (n < 0)){
					// For example n = 5 and x = 7 stops here, and bn, bp and bx keep their old
					// values.
					JOptionPane.showMessageDialog(null, "Sorry. x must be from 0 to n.");
					return;
				}
				// Stored only once accepted, so a reopened window starts from these.
				bn = n; bp = p; bx = x;
		
				BinomialDistribution bd = new BinomialDistribution(bn,bp);
				try {
					cumProb = bd.cumulativeProbability(bx);
				} catch (MathRuntimeException k) {
					k.printStackTrace();
				}
				
				xProb = bd.probability(bx);
				
				String btnCText = "Cumulative P(x <= "+ String.valueOf(bx) + ")" + "\n" + "[n = " + String.valueOf(bn) + 
						"; p = " + String.valueOf(bp) +  "]" + "\n" + "= " + String.valueOf(cumProb);
				
				String btnDText = "P(x = "+ String.valueOf(bx) + ")" + "\n" + "[n = " + String.valueOf(bn) + 
						"; p = " + String.valueOf(bp) +  "]" + "\n" + "= " + String.valueOf(xProb);
				
				// The area is added to this frame again because another window of this class may
				// have taken the shared component since.
				textArea.setText("");
				textArea.setBounds(33, 201, 390, 211);
				frame.getContentPane().add(textArea);
				textArea.setFont(new Font("Arial Black", Font.PLAIN, 16));
				textArea.setEditable(false);	
			
				// setText replaces and append adds, so the area holds the cumulative block, a
				// blank line, then the point probability.
				textArea.setText(btnCText);
				textArea.append("\n\n" + btnDText);
				} catch (NumberFormatException nfe) {
					// A field that fails to parse, including an empty one, lands here and leaves
					// the stored values unchanged.
					JOptionPane.showMessageDialog(null, "Sorry. Please enter a valid number in each field.");
				}
			}
			
		    if (cmdSel.equals("cmdMenu")){
				
		    	// Menu returns to the probability-table menu and disposes this window.
		    	JTblmenu.main(null);
		    	JBinomDist.this.frame.dispose();
		    }
						
		}
	}
}
