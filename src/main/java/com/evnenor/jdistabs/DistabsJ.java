/*
 * Shows the start window of a small statistics-table program: five buttons at fixed positions, all
 * driven by one shared ButtonAction whose action command picks what happens. Three commands call
 * another window class's static main and then dispose this frame. Help opens a PDF from the
 * working directory with the desktop's viewer, and Exit sends a window-closing event so the
 * frame's exit-on-close setting ends the program.
 */
package com.evnenor.jdistabs;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * Main menu window. Each large button opens another table window and disposes this one.
 */
public class DistabsJ {

	private JFrame frame;
	public static JTextField textField;
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds the window on the event dispatch thread, where Swing components must be created
		// and changed; an exception during construction is printed and no window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					DistabsJ window = new DistabsJ();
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
	public DistabsJ() {
		initialize();
		frame.setTitle("Statistics Tables 2.8.1");
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setBounds(100, 100, 450, 350);
		// Closing this window with the title-bar button, or through the Exit command, ends the
		// whole JVM.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With no layout manager, each component needs the explicit setBounds given below or it
		// stays zero-sized and unseen.
		frame.getContentPane().setLayout(null);
		
		// The action command set below, not the label, picks the branch in
		// ButtonAction.actionPerformed. Command strings must match the ones tested there. Each
		// button has a mnemonic of its own.
		JButton btnNewButton = new JButton(new ButtonAction("Probability Tables", KeyEvent.VK_P));
		btnNewButton.setForeground(Color.WHITE);
		btnNewButton.setBackground(Color.BLUE);
		btnNewButton.setFont(new Font("Dialog", Font.BOLD, 14));
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		btnNewButton.setBounds(64, 42, 170, 63);
		frame.getContentPane().add(btnNewButton);
		btnNewButton.setActionCommand("cmdPrb");
		Border thickBorder = new LineBorder(Color.BLACK,3);  
		btnNewButton.setBorder(thickBorder);
		// Opaque is set so the blue background is painted under look-and-feels that would
		// otherwise leave the button transparent.
		btnNewButton.setOpaque(true);

		JButton btnNewButton_1 = new JButton(new ButtonAction("Inverse Tables", KeyEvent.VK_I));
		btnNewButton_1.setForeground(Color.WHITE);
		btnNewButton_1.setBackground(Color.BLUE);
		btnNewButton_1.setFont(new Font("Dialog", Font.BOLD, 14));
		btnNewButton_1.setBounds(64, 117, 170, 60);
		frame.getContentPane().add(btnNewButton_1);
		btnNewButton_1.setActionCommand("cmdInv");
		thickBorder = new LineBorder(Color.BLACK,3);  
		btnNewButton_1.setBorder(thickBorder);
		btnNewButton_1.setOpaque(true);

		JButton btnNewButton_2 = new JButton(new ButtonAction("Confidence Intervals", KeyEvent.VK_C));
		btnNewButton_2.setForeground(Color.WHITE);
		btnNewButton_2.setBackground(Color.BLUE);
		btnNewButton_2.setFont(new Font("Dialog", Font.BOLD, 12));
		btnNewButton_2.setBounds(64, 187, 170, 60);
		frame.getContentPane().add(btnNewButton_2);
		btnNewButton_2.setActionCommand("cmdConf");
		thickBorder = new LineBorder(Color.BLACK,3);  
		btnNewButton_2.setBorder(thickBorder);
		btnNewButton_2.setOpaque(true);

		JButton btnNewButton_3 = new JButton(new ButtonAction("Help", KeyEvent.VK_H));
		btnNewButton_3.setBounds(338, 187, 83, 24);
		frame.getContentPane().add(btnNewButton_3);
		btnNewButton_3.setActionCommand("cmdHelp");

		JButton btnNewButton_4 = new JButton(new ButtonAction("Exit", KeyEvent.VK_X));
		btnNewButton_4.setBounds(338, 223, 83, 24);
		frame.getContentPane().add(btnNewButton_4);
		btnNewButton_4.setActionCommand("cmdExit");  
		
	}
	
	/**
	 * One action class serves all five buttons; the constructor gives the label and mnemonic, and
	 * actionPerformed branches on the action command.
	 */
	public class ButtonAction extends AbstractAction {
		public ButtonAction(String name, Integer mnemonic){
			super(name);
		    // The mnemonic lets Alt plus that key press the button, e.g. Alt+P for Probability
		    // Tables.
		    putValue(MNEMONIC_KEY, mnemonic);
		    
		}
		public void actionPerformed(ActionEvent e){
			
		String cmdSel = "";
		cmdSel = e.getActionCommand();
		// The five commands are distinct, so the independent if tests below run at most one branch
		// per click.
		cmdSel = cmdSel.trim();
			
		if (cmdSel.equals("cmdPrb")){
			
			JTblmenu.main(null);
			// The next window is started before this frame is disposed; dispose sends no closing
			// event, so exit-on-close does not fire here.
			DistabsJ.this.frame.dispose();
		}  
		
		if (cmdSel.equals("cmdInv")){
			
			JInvmenu.main(null);
			DistabsJ.this.frame.dispose();
		}  
		
		if (cmdSel.equals("cmdConf")){
			
			JCImenu.main(null);
			DistabsJ.this.frame.dispose();
		}

		if (cmdSel.equals("cmdHelp")){
			
			// Where the desktop API is unsupported, Help does nothing and shows no message.
			if (Desktop.isDesktopSupported()) {
			    try {
			    	String userDir = System.getProperty("user.dir");
			    	// The PDF is looked up in the JVM's working directory, so starting the program
			    	// from another directory makes it not found.
			    	File myFile = new File(userDir + "/JSTHelp1.pdf");
			        Desktop.getDesktop().open(myFile);
			    } catch (IOException | IllegalArgumentException ex) {
			    	JOptionPane.showMessageDialog(null, "My Goodness: Help file or PDF Reader NOT FOUND!");
			    }
			}
			
		}
		
		if (cmdSel.equals("cmdExit")){
			
			 // Posting WINDOW_CLOSING runs the same path as the close button, so EXIT_ON_CLOSE
			 // terminates the program.
			 DistabsJ.this.frame.dispatchEvent(new WindowEvent(DistabsJ.this.frame, WindowEvent.WINDOW_CLOSING));  
	    	
		}
		
		}
		
	}
	
}
