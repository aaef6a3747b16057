/*
 * Shows a fixed About window: a 450 by 500 frame with absolute positioning, a read-only text area
 * painted over a background image, and a Menu button whose ButtonAction opens JCImenu and then
 * disposes this frame.
 */
package com.evnenor.jdistabs;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.GrayFilter;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;

/**
 * About window whose Menu button opens JCImenu and disposes this frame.
 */
public class JSTHelp2ci {

	private JFrame frame;

	public static Image imgback = null;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The window is built and shown on the event dispatch thread; if construction throws, the
		// trace is printed and no window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JSTHelp2ci window = new JSTHelp2ci();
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
	public JSTHelp2ci() {
		initialize();
		frame.setTitle("About");
		
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setBounds(100, 100, 450, 500);
		// Closing this window from its title bar ends the whole program, while the Menu button
		// only disposes this frame.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(null);
		
		
		// cmdMenu
		JButton btnNewButton_4 = new JButton(new ButtonAction("Menu", KeyEvent.VK_A));
		btnNewButton_4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
			}
		});
		btnNewButton_4.setBounds(243, 435, 145, 24);
		frame.getContentPane().add(btnNewButton_4);
		btnNewButton_4.setActionCommand("cmdMenu");
		
		
		ImageIcon imageIcon = new ImageIcon("tdist4.jpg");
		
		// text area drawn over a background image
		JTextArea textArea =
			new JTextArea() {
				Image image;
				Image grayImage;
				{
					image = imageIcon.getImage();
					grayImage = GrayFilter.createDisabledImage(image);
					// Not opaque, so the text area does not fill its background and the image
					// drawn in paint stays visible behind the text.
					setOpaque(false);
				}
				public void paint(Graphics g) {
					 // The image is scaled to 400 by 400, larger than the 390 by 350 area, so its
					 // right and bottom edges are clipped; super.paint then draws the text on top
					 // of it.
					 g.drawImage(image, 0, 0, 400,400, this);
					super.paint(g);
				}
			};
		textArea.setText("");
		textArea.setBounds(33, 62, 390, 350);
		frame.getContentPane().add(textArea);
		textArea.setFont(new Font("Arial Black", Font.PLAIN, 16));
		textArea.setEditable(false);
		
		String line1 =  "          Statistical Tables 2.8.1 (c) 2016";
		String line2 = "                  Example Learning"; 
		String line3 = "                contact@mail.example";
		
		// The two newlines here plus the two before line1 put line1 on the fifth row.
		textArea.setText("\n\n");
		textArea.append("\n\n" + line1);
		textArea.append("\n\n" + line2);
		textArea.append("\n\n" + line3);
		
			}
	
	
	/**
	 * An inner class, so actionPerformed can reach this window's frame.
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

			
			if (cmdSel.equals("cmdMenu")) {
				JCImenu.main(null);
				frame.dispose();
			}
			
			}
		}
}
