/*
 * Shows a small launcher window with four buttons, each carrying a keyboard mnemonic and an action
 * command string. A press goes to ButtonAction.actionPerformed, which matches the command, calls
 * the main of the chosen class and then disposes this frame. No state is kept between presses.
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
 * Menu window for the inverse tables. Each button's action command decides which window
 * ButtonAction opens, and this window is then disposed.
 */
public class JInvmenu {

	private JFrame frame;
    public static JTextField textField;
    
	/**
	 * Builds the window on the Swing event thread; if construction throws, the trace is printed
	 * and no window is shown.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JInvmenu window = new JInvmenu();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public JInvmenu() {
		initialize();
		frame.setTitle("Inverse Tables");	
	}

	private void initialize() {

		frame = new JFrame();
		frame.setBounds(100, 100, 450, 300);
		// Closing this window from its title bar ends the whole JVM, along with any other open
		// window.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With no layout manager, every component needs explicit bounds from setBounds, or it has
		// zero size and does not appear.
		frame.getContentPane().setLayout(null);
		
		
		JButton invNormButton = 
				new JButton(new ButtonAction("invNorm", KeyEvent.VK_N));
		invNormButton.setForeground(Color.WHITE);
		invNormButton.setBackground(Color.BLUE);
		invNormButton.setFont(new Font("Dialog", Font.BOLD, 14));
		
		invNormButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {


			}
		});
		invNormButton.setBounds(64, 42, 170, 63);
		frame.getContentPane().add(invNormButton);


		
		  // ButtonAction compares this string, not the button text, so renaming a command here
		  // needs the same change in actionPerformed.
		  invNormButton.setActionCommand("cmdInvNorm");
		 
		 Border thickBorder = new LineBorder(Color.BLACK, 3);
		 invNormButton.setBorder(thickBorder);
		 // Opaque is set so that the button paints its blue background instead of leaving it to
		 // the look and feel.
		 invNormButton.setOpaque(true);

		 
		
		JButton invTButton = 
				new JButton(new ButtonAction("invT", KeyEvent.VK_T));
		invTButton.setForeground(Color.WHITE);
		invTButton.setBackground(Color.BLUE);
		invTButton.setFont(new Font("Dialog", Font.BOLD, 14));

		invTButton.setBounds(64, 117, 170, 60);
		frame.getContentPane().add(invTButton);

		
		  invTButton.setActionCommand("cmdInvT");
		 
		 thickBorder = new LineBorder(Color.BLACK, 3);
		 invTButton.setBorder(thickBorder);
		 invTButton.setOpaque(true);
	    
		 
		JButton aboutButton = 
				new JButton(new ButtonAction("About", KeyEvent.VK_A));
		aboutButton.setBounds(338, 187, 83, 24);
		frame.getContentPane().add(aboutButton);
		
		
		 aboutButton.setActionCommand("cmdHelp");
		
		
		JButton menuButton = 
				new JButton(new ButtonAction("Menu", KeyEvent.VK_M));
		menuButton.setBounds(338, 223, 83, 24);
		frame.getContentPane().add(menuButton);
		
		
		 // Despite its name, cmdExit does not quit; it calls DistabsJ.main.
		 menuButton.setActionCommand("cmdExit");
		 
		 
	}
	
	
	
	/**
	 * An inner, non-static class, so each action can reach the enclosing instance's frame to
	 * dispose it.
	 */
	public class ButtonAction extends AbstractAction {
	     
	     public      ButtonAction(String name, Integer key){
	         super(name);
	         putValue(MNEMONIC_KEY, key);
	     }

	     @Override
	     public void actionPerformed(ActionEvent e) {
	         String cmdSel = "";


		    	 cmdSel = e.getActionCommand();
		    	 // Matching is exact and case-sensitive after trimming; a command that matches
		    	 // nothing does nothing.
		    	 cmdSel = cmdSel.trim();  
		    	 
		    	 // Open the selected window and dispose this menu
		    	 if (cmdSel.equals("cmdHelp")) {
		    		   JSTHelp2inv.main(null);
		    		   // dispose does not fire the window-closing event, so EXIT_ON_CLOSE does not
		    		   // end the program here.
		    		   frame.dispose();
		    	 }
		    	 if (cmdSel.equals("cmdInvNorm")) {
	    		   JinvNorm.main(null);
	    		   frame.dispose();
		    	 }
		    	 if (cmdSel.equals("cmdInvT")) {
		    		   JinvT.main(null);
		    		   frame.dispose();
			    }
		    	 if (cmdSel.equals("cmdExit")) {
		    		   DistabsJ.main(null);
		    		   frame.dispose();
		    	 }
	         }
	           

	}


}
