/*
 * Shows the confidence-interval menu window. Three large blue buttons lead to the sigma-known,
 * sigma-unknown and proportion windows, and two small buttons call JSTHelp2ci and DistabsJ. Each
 * button carries a ButtonAction with its own mnemonic and an action command. The shared handler
 * matches that command, calls the matching class's main, and then disposes this frame. Since each
 * main builds a new frame, moving between windows creates a fresh one every time rather than
 * reusing the old one.
 */
package com.evnenor.jdistabs;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class JCImenu {

  private JFrame frame;

      public static JTextField textField;

      /**
       * Launch the application .
       */
      public static void main(String [] args) {
        // The window is built and shown on the event dispatch thread. The other windows call this
        // method with null to return here.
        EventQueue.invokeLater(new Runnable() {
          public void run() {
            try {
              JCImenu window = new JCImenu();
              window.frame.setVisible(true);
            }catch (Exception e) {
              e.printStackTrace ();
            }
          }
        });
      }

      /**
       * Create the application.
       */
      public JCImenu() {
        initialize();
        frame.setTitle("Confidence Intervals");
      }

      /**
       * Initialize the contents of the frame.
       */
      private void initialize() {
        frame = new JFrame();
        frame.setBounds(100, 100, 450, 300);
        // Closing any of these windows exits the JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE );
        // With no layout manager, the setBounds calls alone decide positions and sizes.
        frame.getContentPane().setLayout(null);

        // Each button has a mnemonic of its own. Clicks are routed by action command in
        // ButtonAction.
        JButton btnNewButton = new JButton(new ButtonAction("CI - sigma Known", KeyEvent.VK_K));
        btnNewButton.setForeground(Color.WHITE);
         btnNewButton.setBackground(Color.BLUE);
        btnNewButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {

          }
        });
        btnNewButton.setBounds(64, 42, 170, 63);
        frame.getContentPane().add(btnNewButton);
        btnNewButton.setActionCommand("cmdCISigKnown");
        // A 3-pixel black line border replaces the default one, and setOpaque(true) lets the blue
        // background be filled in.
        Border thickBorder = new LineBorder(Color.BLACK, 3);
        btnNewButton.setBorder(thickBorder);
        btnNewButton.setOpaque(true);

           JButton btnNewButton_1 = new JButton(new ButtonAction("CI - sigma Unknown", KeyEvent.VK_U));
        btnNewButton_1.setForeground(Color.WHITE);
        btnNewButton_1.setBackground(Color.BLUE);
        btnNewButton_1.setBounds(64, 117, 170, 60);
        frame.getContentPane().add(btnNewButton_1);
        btnNewButton_1.setActionCommand("cmdCISigUnkn");
        thickBorder = new LineBorder(Color.BLACK, 3);
        btnNewButton_1.setBorder(thickBorder);
        btnNewButton_1.setOpaque(true);

         JButton btnNewButton_2 = new JButton(new ButtonAction("CI - Proportion", KeyEvent.VK_P));
        btnNewButton_2.setForeground(Color.WHITE);
        btnNewButton_2.setBackground(Color.BLUE);
        btnNewButton_2.setBounds(64, 187, 170, 60);
        frame.getContentPane().add(btnNewButton_2);
        btnNewButton_2.setActionCommand("cmdCIProp");
        thickBorder = new LineBorder(Color.BLACK, 3);
        btnNewButton_2.setBorder(thickBorder);
        btnNewButton_2.setOpaque(true);

        JButton btnNewButton_3 = new JButton(new ButtonAction("About", KeyEvent.VK_A));
        btnNewButton_3.setBounds(338, 187, 83, 24);
        frame.getContentPane().add(btnNewButton_3);
        btnNewButton_3.setActionCommand("cmdHelp");

        JButton btnNewButton_4 = new JButton(new ButtonAction("Menu", KeyEvent.VK_M));
        btnNewButton_4.setBounds(338, 223, 83, 24);
        frame.getContentPane().add(btnNewButton_4);
        // This button is labelled Menu, but its command is cmdExit, which the handler sends to
        // DistabsJ.main.
        btnNewButton_4.setActionCommand("cmdExit");

      }

      /**
       * As an inner class, it can dispose the enclosing window's frame.
       */
      public class ButtonAction extends AbstractAction {

        public ButtonAction(String name, Integer mnemonic) {
          // Add a mnemonic for the button
          super(name);
          putValue(MNEMONIC_KEY, mnemonic);
        }

        // Handle button selection, based on ActionCommand
        public void actionPerformed(ActionEvent e) {
          String cmdSel = "";
          cmdSel = e.getActionCommand();
          // Trimming lets a command with surrounding spaces still match.
          cmdSel = cmdSel.trim();

      // These are separate if statements, but each command matches at most one of them, so a click
      // opens a single window. The new window's main only queues its creation, so this frame is
      // disposed before that window appears.
      if(cmdSel.equals("cmdCISigKnown")) {
        JCIk.main(null);
        frame.dispose();
      }

        if(cmdSel.equals("cmdCISigUnkn")) {
          JCIunk.main(null);
          frame.dispose();
        }

        if(cmdSel.equals("cmdCIProp")) {
          Jciprop.main(null);
          frame.dispose();
        }

        if(cmdSel.equals("cmdHelp")) {
          JSTHelp2ci.main(null);
          frame.dispose();
        }

        if(cmdSel.equals("cmdExit")) {
          DistabsJ.main(null);
          frame.dispose();
        }

        }
      }
}
