/*
 * Shows a fixed-layout menu of buttons, each built from a ButtonAction that carries the button's
 * label and keyboard mnemonic. Each button also gets its own action command string. When a button
 * is pressed, ButtonAction reads that string, starts the matching screen through its static main,
 * and disposes the menu frame. The command strings set in initialize and the ones tested in
 * actionPerformed must stay identical, since a mismatch leaves the button doing nothing.
 */
package com.evnenor.jdistabs;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * Menu window that opens one distribution table screen per button and disposes itself.
 */
public class JTblmenu {
	/**
	 * Created by initialize, which the constructor runs before setting the title, and disposed by
	 * ButtonAction once a screen is chosen.
	 */
	private JFrame frame;
	public static JTextField textField;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds the window on the Swing event thread; if construction throws, the stack trace is
		// printed and no window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JTblmenu window = new JTblmenu();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public JTblmenu() {
		initialize();
		frame.setTitle("Probability Tables");
	}

	/**
	 * Initialize the contents of the frame.
	 */
	
	private void initialize() {
		frame = new JFrame();
		frame.setBounds(100, 100, 450, 600);
		// Closing this menu with the window control ends the whole JVM, not just this frame.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Null layout: every component is placed only by the absolute pixel bounds given to it
		// below.
		frame.getContentPane().setLayout(null);
		
		// The Action supplies the button text and the mnemonic, so Alt+N presses this button; the
		// same pattern repeats for each button below.
		JButton btnNewButton = new JButton(new ButtonAction("Normal", KeyEvent.VK_N));
		btnNewButton.setForeground(Color.WHITE);
		btnNewButton.setBackground(Color.BLUE);
		btnNewButton.setFont(new Font("Dialog", Font.BOLD, 16));
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
			}
		});
		btnNewButton.setBounds(64, 42, 170, 63);
		frame.getContentPane().add(btnNewButton);
		// Without an explicit command, the event would carry the button text "Normal", and no
		// branch in ButtonAction tests for that.
		btnNewButton.setActionCommand("cmdNorm");
		
		// One border instance is shared by all the blue buttons.
		Border thickBorder = new LineBorder(Color.BLACK, 3);
		
		btnNewButton.setBorder(thickBorder);
		btnNewButton.setOpaque(true);
		
		JButton btnNewButton_1 = new JButton(new ButtonAction("Binomial", KeyEvent.VK_B));
		btnNewButton_1.setForeground(Color.WHITE);
		btnNewButton_1.setBackground(Color.BLUE);
		btnNewButton_1.setFont(new Font("Dialog", Font.BOLD, 16));
		btnNewButton_1.setBounds(64, 117, 170, 60);
		frame.getContentPane().add(btnNewButton_1);
		
		btnNewButton_1.setBorder(thickBorder);
		btnNewButton_1.setOpaque(true);
		btnNewButton_1.setActionCommand("cmdBinom");
		
		JButton btnNewButton_2 = new JButton(new ButtonAction("Poisson", KeyEvent.VK_P));
		btnNewButton_2.setForeground(Color.WHITE);
		btnNewButton_2.setBackground(Color.BLUE);
		btnNewButton_2.setFont(new Font("Dialog", Font.BOLD, 16));
		btnNewButton_2.setBounds(64, 187, 170, 60);
		frame.getContentPane().add(btnNewButton_2);
		
		btnNewButton_2.setBorder(thickBorder);
		btnNewButton_2.setOpaque(true);
		btnNewButton_2.setActionCommand("cmdPois");
		
		// The two small buttons keep the default look and do not get the shared border.
		JButton btnNewButton_3 = new JButton(new ButtonAction("About", KeyEvent.VK_A));
		btnNewButton_3.setBounds(338, 187, 83, 24);
		frame.getContentPane().add(btnNewButton_3);
		btnNewButton_3.setActionCommand("cmdHelp");
		
		JButton btnNewButton_4 = new JButton(new ButtonAction("Menu", KeyEvent.VK_M));
		btnNewButton_4.setBounds(338, 223, 83, 24);
		frame.getContentPane().add(btnNewButton_4);
		// The button labelled "Menu" sends cmdExit, which actionPerformed routes to DistabsJ.main.
		btnNewButton_4.setActionCommand("cmdExit");
		
		JButton btnNewButton_5 = new JButton(new ButtonAction("t Distribution", KeyEvent.VK_T));
		btnNewButton_5.setForeground(Color.WHITE);
		btnNewButton_5.setBackground(Color.BLUE);
		btnNewButton_5.setFont(new Font("Dialog", Font.BOLD, 16));
		btnNewButton_5.setBounds(64, 260, 170, 60);
		frame.getContentPane().add(btnNewButton_5);
		btnNewButton_5.setBorder(thickBorder);
		btnNewButton_5.setOpaque(true);
		btnNewButton_5.setActionCommand("cmdtDist");

		
		JButton btnNewButton_6 = new JButton(new ButtonAction("F Distribution", KeyEvent.VK_F));
		btnNewButton_6.setForeground(Color.WHITE);
		btnNewButton_6.setBackground(Color.BLUE);
		btnNewButton_6.setFont(new Font("Dialog", Font.BOLD, 16));
		btnNewButton_6.setBounds(64, 332, 170, 60);
		frame.getContentPane().add(btnNewButton_6);
		btnNewButton_6.setBorder(thickBorder);
		btnNewButton_6.setOpaque(true);
		btnNewButton_6.setActionCommand("cmdfDist");
		
		JButton btnNewButton_7 = new JButton(new ButtonAction("Chi-Sq Distribution", KeyEvent.VK_C));
		btnNewButton_7.setForeground(Color.WHITE);
		btnNewButton_7.setBackground(Color.BLUE);
		btnNewButton_7.setFont(new Font("Dialog", Font.BOLD, 12));
		btnNewButton_7.setBounds(64, 404, 170, 60);
		frame.getContentPane().add(btnNewButton_7);
		btnNewButton_7.setBorder(thickBorder);
		btnNewButton_7.setOpaque(true);
		btnNewButton_7.setActionCommand("cmdChiSq");
	
	}
	
	
	/**
	 * Shared action type for every button: the constructor stores the label and mnemonic, and
	 * actionPerformed dispatches on the event's command string rather than on which instance
	 * fired.
	 */
	public class ButtonAction extends AbstractAction {
		public ButtonAction(String name, Integer mnemonic) {
			super(name);
			// MNEMONIC_KEY takes an Integer, so the int VK_ code is boxed when passed in.
			putValue(MNEMONIC_KEY, mnemonic);
	}	 

		public void actionPerformed(ActionEvent e) {
			String cmdSel = "";
			cmdSel = e.getActionCommand();
			// Trimmed so that surrounding spaces in a command string still match.
			cmdSel = cmdSel.trim();

			// Each branch queues the target window through its main and then disposes this frame.
			// The commands are distinct, so at most one branch matches.
			if (cmdSel.equals("cmdNorm")) {
				JNormDist.main(null);
				frame.dispose();
				}

			if (cmdSel.equals("cmdBinom")) {
				JBinomDist.main(null);
				frame.dispose();
			}
			
			if (cmdSel.equals("cmdPois")) {
				JPoisDist.main(null);
				frame.dispose();
			}

			if (cmdSel.equals("cmdtDist")) {
				JTDist.main(null);
				frame.dispose();
			}
			
			if (cmdSel.equals("cmdfDist")) {
				JFDist.main(null);
				frame.dispose();
			}
			
			if (cmdSel.equals("cmdChiSq")) {
				JCHISQ.main(null);
				frame.dispose();
			}
			if (cmdSel.equals("cmdHelp")) {
				JSTHelp2tbl.main(null);
				frame.dispose();
			}
			if (cmdSel.equals("cmdExit")) {
				DistabsJ.main(null);
				frame.dispose();
			}
		}
	}


}
