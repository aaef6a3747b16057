/*
 * Builds a Swing window that computes a normal (Z) confidence interval for a mean with known
 * sigma, as mean ± z·sigma/√n, where z is the upper critical value for confidence C. The four
 * input fields and the text area are static, so any later window reuses them. The constructor
 * gives those fields select-on-focus listeners once, then initialize lays out the frame and runs
 * the computation once from the zeroed fields. After that, the Calculate button, through
 * ButtonAction, rereads and checks the fields, repeats the computation into the instance fields
 * and rewrites the text area. The Menu button opens the menu window and disposes this frame.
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

public class JCIk {

  private JFrame frame;
  /**
   * These components are static, so every JCIk window built in this JVM shares them. Only the
   * first construction adds focus listeners to the fields.
   */
  public static JTextArea textArea = new JTextArea();
  public static JFormattedTextField txtBoxxBar=new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
  public static JFormattedTextField txtBoxxSigma=new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
  public static JFormattedTextField txtBoxnCI=new JFormattedTextField(NumberFormat.getIntegerInstance(Locale.US));
  public static JFormattedTextField txtBoxxCI=new JFormattedTextField(NumberFormat.getNumberInstance(Locale.US));
  /**
   * These hold the inputs and results for each window, and both initialize and the Calculate
   * handler write them. Because they start at zero, initialize pushes zeros into the shared
   * fields, so a reopened window clears whatever the previous one left there.
   */
  double xSigma = 0.0d; double xCI = 0.0d; int nCI = 0; double xBar = 0.0d;
    double xZ = 0.0d; double xMOE = 0.0d; double xLowerLim = 0.0d; double xUpperLim = 0.0d;

  /**
   * Launch the application.
   */
  public static void main(String[] args) {
    // Construction and display run on the event dispatch thread. JCImenu calls this method with
    // null to open a fresh window.
    EventQueue.invokeLater(new Runnable() {
      public void run() {
        try {
          JCIk window = new JCIk();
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
  public JCIk() {
    if (!listening) {
      listening = true;

      txtBoxxBar.addFocusListener(new FocusAdapter() {
          @Override
          public void focusGained(FocusEvent evt){
              // The selection is deferred so it happens after the formatted field finishes its own
              // focus handling, which could otherwise undo it.
              SwingUtilities.invokeLater(new Runnable(){
                  public void run() {txtBoxxBar.selectAll();}
              });
          }
      });
      txtBoxxSigma.addFocusListener(new FocusAdapter() {
          @Override
          public void focusGained(FocusEvent evt){
              SwingUtilities.invokeLater(new Runnable(){
                  public void run() {txtBoxxSigma.selectAll();}
              });
          }
      });
      txtBoxnCI.addFocusListener(new FocusAdapter() {
          @Override
          public void focusGained(FocusEvent evt){
              SwingUtilities.invokeLater(new Runnable(){
                  public void run() {txtBoxnCI.selectAll();}
              });
          }
      });
      txtBoxxCI.addFocusListener(new FocusAdapter() {
          @Override
          public void focusGained(FocusEvent evt){
              SwingUtilities.invokeLater(new Runnable(){
                  public void run() {txtBoxxCI.selectAll();}
              });
          }
      });

    }
    initialize();
    // The title must be set after initialize, because initialize creates the frame.
    frame.setTitle("Confidence Interval Z[Sigma known]");
  }

  /**
   * Initialize the contents of the frame.
   */
  private void initialize() {
    frame = new JFrame();
    frame.getContentPane().setBackground(Color.BLACK);
    frame.setBounds(100, 100, 450, 500);
    // Closing this window ends the whole JVM, not just this frame.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // With no layout manager, each component is placed only by its own setBounds call.
    frame.getContentPane().setLayout(null);
    
    JButton btnNewButton_3 = new JButton(new ButtonAction("Calculate", KeyEvent.VK_C));
    btnNewButton_3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        
      }
    });
    btnNewButton_3.setBounds(78, 435, 145, 24);
    frame.getContentPane().add(btnNewButton_3);
    // ButtonAction tells the buttons apart by this command string rather than by their text.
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
    textArea.setFont(new Font("Arial Black", Font.PLAIN, 12));
    textArea.setEditable(false);

    JLabel lblNewLabel = new JLabel("mean =");
    lblNewLabel.setForeground(Color.WHITE);
    lblNewLabel.setBounds(12, 26, 72, 14);
    frame.getContentPane().add(lblNewLabel);
    
    JLabel lblNewLabel_1 = new JLabel("sigma =");
    lblNewLabel_1.setForeground(Color.WHITE);
    lblNewLabel_1.setBounds(12, 68, 82, 14);
    frame.getContentPane().add(lblNewLabel_1);
    
    JLabel lblNewLabel_2 = new JLabel("n =");
    lblNewLabel_2.setForeground(Color.WHITE);
    lblNewLabel_2.setBounds(12, 110, 99, 14);
    frame.getContentPane().add(lblNewLabel_2);
    
    JLabel lblNewLabel_3 = new JLabel("C[0 to 1] =");
    lblNewLabel_3.setForeground(Color.WHITE);
    lblNewLabel_3.setBounds(12, 152, 82, 14);
    frame.getContentPane().add(lblNewLabel_3);
    
    txtBoxxBar.setValue(xBar);
    txtBoxxBar.setBounds(137, 24, 114, 18);
    frame.getContentPane().add(txtBoxxBar);
    txtBoxxBar.setColumns(10);
    // NumberFormat renders 0.0 as "0", which parses back, so xBar keeps its value and the field
    // shows the formatted zero.
    xBar= Double.parseDouble(txtBoxxBar.getText());
    
    
    txtBoxxSigma.setValue(xSigma);
    txtBoxxSigma.setBounds(137, 66, 114, 18);
    frame.getContentPane().add(txtBoxxSigma);
    txtBoxxSigma.setColumns(10);
    xSigma= Double.parseDouble(txtBoxxSigma.getText());
    
    
    txtBoxnCI.setValue(nCI);
    txtBoxnCI.setBounds(137, 108, 114, 18);
    frame.getContentPane().add(txtBoxnCI);
    txtBoxnCI.setColumns(10);
    nCI = Integer.parseInt(txtBoxnCI.getText());
    
    
    txtBoxxCI.setValue(xCI);
    txtBoxxCI.setBounds(137, 150, 114, 18);
    frame.getContentPane().add(txtBoxxCI);
    txtBoxxCI.setColumns(10);
    xCI= Double.parseDouble(txtBoxxCI.getText());
    
    // The upper tail holds half of 1 − C. For example, C = 0.95 gives 0.025, whose standard normal
    // quantile is about −1.96.
    double CIdiv2 = ((1.0d-xCI)/2.0d);
    NormalDistribution nd = new NormalDistribution();
    try {
      xZ = nd.inverseCumulativeProbability(CIdiv2);
      // The lower-tail quantile is negative, so negating it gives the positive critical value, for
      // example 1.96.
      xZ = (-1.0d * xZ);
    } catch (MathRuntimeException mrte) {
        // If the call throws, xZ keeps whatever value it already held.
        mrte.printStackTrace();
    }
     // xMOE holds sigma/√n, and the interval's half-width is xZ times it. For example, sigma 10
     // and n 25 give 2, so with z = 1.96 the limits are mean − 3.92 and mean + 3.92.
     xMOE = (xSigma / Math.sqrt(nCI));
     xUpperLim = (xBar + (xZ * xMOE));
     xLowerLim = (xBar - (xZ * xMOE));

     
     String btnCText = "Formula is [mean +/- (Z * (Sigma/sqrt(n))]";
     String btnDText = "\nResults:";
     String btnEText = "\nmean = "+String.valueOf(xBar);
     String btnFText = "\nSigma = "+String.valueOf(xSigma);
     String btnGText = "\nn = "+String.valueOf(nCI);
     String btnHText = "\nConfidence Interval = "+String.valueOf(xCI);
     String btnJText = "\nZ = "+String.valueOf(xZ);
     String btnIText = "\n\nRange: " + String.valueOf(xLowerLim) + " to " + String.valueOf(xUpperLim);
     // setText discards the earlier output before the lines are appended in order.
     textArea.setText(btnCText);
     textArea.append("\n"+btnDText);
     textArea.append(btnEText);
     textArea.append(btnFText);
     textArea.append(btnGText);
     textArea.append(btnHText);
     textArea.append(btnJText);
     textArea.append(btnIText);

  }
  
  /**
   * As an inner class, it reads and writes the enclosing window's fields and frame. One handler
   * serves both buttons.
   */
  public class ButtonAction extends AbstractAction {
    
    public ButtonAction(String name, Integer mnemonic) {
        // Add a mnemonic for the button
        super(name);
        // Stores the key code as the button's mnemonic.
        putValue(MNEMONIC_KEY, mnemonic);
    }
    
    //Handle button selection, based on ActionCommand
    public void actionPerformed(ActionEvent e) {
      String cmdSel="";
      // Trimming lets a command with surrounding spaces still match.
      cmdSel = e.getActionCommand(); cmdSel = cmdSel.trim();

      if(cmdSel.equals("cmdCalc"))
      { try {
          // Grouping separators are stripped because NumberFormat may display 1234.5 as "1,234.5",
          // which Double.parseDouble rejects. Non-numeric text shows a message and ends the
          // handler. The setValue and reparse make the field show the formatted value.
          xBar= Double.parseDouble(txtBoxxBar.getText().replaceAll(",",""));
          txtBoxxBar.setValue(xBar);
          xBar= Double.parseDouble(txtBoxxBar.getText().replaceAll(",",""));

          xSigma= Double.parseDouble(txtBoxxSigma.getText().replaceAll(",",""));
          txtBoxxSigma.setValue(xSigma);
          xSigma= Double.parseDouble(txtBoxxSigma.getText().replaceAll(",",""));

          // Text such as "2.5" makes parseInt throw, which is caught below. Unlike the other
          // fields, this one is not reformatted with setValue.
          nCI = Integer.parseInt(txtBoxnCI.getText().replaceAll(",",""));
          xCI= Double.parseDouble(txtBoxxCI.getText());
          txtBoxxCI.setValue(xCI);
          xCI= Double.parseDouble(txtBoxxCI.getText());

          // These checks run only after all four fields parse. Each failing check returns early,
          // which leaves the previous results on screen.
          if(xSigma < 0.0d) {JOptionPane.showMessageDialog(null, "Sorry. Sigma must be greater than 0."); return;}
          if(nCI <= 0) {JOptionPane.showMessageDialog(null, "Sorry. n must be greater than 0."); return;}
          if(xCI < 0.0d || xCI > 1.0d) {JOptionPane.showMessageDialog(null, "Sorry. CI must be between 0 and 1 inclusive."); return;}
          
          // C within 0 to 1 keeps p within 0 to 0.5, so xZ is never negative. C = 1 gives p = 0,
          // whose quantile is negative infinity, so xZ and both limits become infinite.
          double CIdiv2 = ((1.0d-xCI)/2.0d);
          NormalDistribution nd = new NormalDistribution();
          try {
            xZ = nd.inverseCumulativeProbability(CIdiv2);
            xZ = (-1.0d * xZ);
          } catch (MathRuntimeException f) {
              f.printStackTrace();
          }
           // Same formula as in initialize, now applied to the checked inputs.
           xMOE = (xSigma / Math.sqrt(nCI));
           xUpperLim = (xBar + (xZ * xMOE));
           xLowerLim = (xBar - (xZ * xMOE));

           String btnCText = "Formula is [mean +/- (Z * (Sigma/sqrt(n))]";
           String btnDText = "\n\nResults:";
           String btnEText = "\nmean = "+String.valueOf(xBar);
           String btnFText = "\nSigma = "+String.valueOf(xSigma);
           String btnGText = "\nn = "+String.valueOf(nCI);
           String btnHText = "\nConfidence Interval = "+String.valueOf(xCI);
           String btnJText = "\nZ = "+String.valueOf(xZ);
           String btnIText = "\n\nRange: " + String.valueOf(xLowerLim) + " to " + String.valueOf(xUpperLim);
           // The text area is cleared and given its placement and style again before the new lines
           // are written.
           textArea.setText("");
           textArea.setBounds(33, 201, 390, 211);
           frame.getContentPane().add(textArea);
           textArea.setFont(new Font("Arial Black", Font.PLAIN, 12));
           textArea.setEditable(false);
           textArea.setText(btnCText);
           textArea.append(btnDText);
           textArea.append(btnEText);
           textArea.append(btnFText);
           textArea.append(btnGText);
           textArea.append(btnHText);
           textArea.append(btnJText);
           textArea.append(btnIText);
      } catch (NumberFormatException nfe) {
          JOptionPane.showMessageDialog(null, "Sorry. Please enter a valid number in each field.");
      }
      }
      
      if(cmdSel.equals("cmdMenu"))
      {
          // Opens a new menu window, queued on the event thread, and disposes this frame.
          JCImenu.main(null); frame.dispose();
      }
      
    }
  }
}
