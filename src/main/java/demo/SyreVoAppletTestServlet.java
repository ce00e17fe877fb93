/*
 * Runs a client/server spell-check demo applet. init opens a remote dictionary, fills a language
 * box from the languages it reports and shows sample text for the first one, then builds the
 * layout on the Swing event thread. The applet listens to its own button and box. A press runs a
 * new checker over both text areas, and a box change switches the dictionary language and reloads
 * the sample text.
 */
package demo;

import com.syrevo.domain.SyreVoParser;
import com.syrevo.domain.net.SyreVoDictionaryServlet;
import com.syrevo.gui.SyreVoChecker;
import com.syrevo.gui.Util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class SyreVoAppletTestServlet extends JApplet implements ActionListener {

  private SyreVoDictionaryServlet dictionary;
  private SyreVoParser parser;
  private SyreVoChecker checker;
  /**
   * Created with the instance so init can fill them with sample text before buildGui wraps them in
   * scroll panes.
   */
  private JTextArea inputArea = new JTextArea();
  private JTextArea outputArea = new JTextArea();
  private JButton spellButton;
  private JComboBox languageBox;
  
  public void init() {
    
    System.out.println("SyreVo Copyright (c) 2009 Sample Vendor Co.");
    System.out.println("All Rights Reserved");
    System.out.println();
    System.out.println("For More Information Visit http://www.vendor.example");
    
    dictionary = new SyreVoDictionaryServlet();
    
    String contextRoot = getParameter("url");
    System.out.println("Attempting to access: " + getCodeBase() + getParameter("url"));
    // The code base and the url parameter are joined by plain string concatenation, with no
    // separator added.
    dictionary.setURL(getCodeBase()+contextRoot);
    dictionary.setBatchSize(200);
    dictionary.setLearnWords(false);
    
    try{
      dictionary.open();

      // The first reported language becomes the initial one; an empty list makes elementAt throw,
      // which the catch turns into an exit.
      Vector langServ = dictionary.getLanguages();
      
      languageBox = new JComboBox(langServ);
      dictionary.setLanguage(langServ.elementAt(0).toString());
      DemoStrings.setGUI(langServ.elementAt(0).toString(), inputArea, outputArea);
      
    }catch(Exception e){
      System.out.println("Unable to communicate with SyreVoServlet.");
      System.exit(-1);
      
    }//end try/catch
    
    // This one parser over the dictionary is shared by every checker the button creates.
    parser = new SyreVoParser(dictionary);
   
    try{
      // invokeAndWait blocks until buildGui finishes on the event thread; languageBox must already
      // exist at this point because buildGui registers a listener on it.
      SwingUtilities.invokeAndWait(new LayoutRunnable(this));
    } catch (Exception e) {
      System.err.println("createGUI didn't successfully complete");
    }//end try/catch
  
  }// end init
  
  public void start() {
    // Show status
    showStatus("SyreVo SDK Pro Applet Demo (Client/Server)");
  
  }// end start

  public void actionPerformed(ActionEvent ae) {
    if (ae.getSource() == spellButton) {
    
      // Each press builds a fresh checker, replacing the previous one.
      checker = new SyreVoChecker(Util.getFrame(this));
      checker.setParser(parser);
      checker.addComponent(inputArea);
      checker.addComponent(outputArea);
      
      String selectedItem = languageBox.getSelectedItem().toString();

      // The Medical entry uses the same US locale; a selection not listed in this chain makes no
      // setLocale call.
      if( selectedItem.equals("English (US)") || selectedItem.equals("English (US) Medical") ){
        checker.setLocale(Locale.US);
      }else if(selectedItem.equals("English (GB)")){
        checker.setLocale(new Locale("en", "GB"));
      }else if(selectedItem.equals("Français (FR)")){
        checker.setLocale(new Locale("fr", "FR"));
      }else if(selectedItem.equals("Español (ES)")){
        checker.setLocale(new Locale("es", "ES"));
      }else if(selectedItem.equals("Italiano (IT)")){
        checker.setLocale(new Locale("it", "IT"));
      }else if(selectedItem.equals("Deutsch (DE)")){
        checker.setLocale(new Locale("de", "DE"));
      }//end chain
      
      
      checker.check();
      
    }else if(ae.getSource() == languageBox){
      // After the switch, the sample text is looked up by the language name read back from the
      // dictionary.
      dictionary.setLanguage(languageBox.getSelectedItem().toString());
      DemoStrings.setGUI(dictionary.getLanguage(), inputArea, outputArea);
    
    }//end if 
    
  }//end actionPerformed
  
  /**
   * Static so LayoutRunnable can call it; it reaches the private fields of the given instance,
   * which is allowed within this class.
   */
  static void buildGui(SyreVoAppletTestServlet instance){

    Container appletContents = instance.getContentPane();
    
    instance.setSize(400, 300);
    
    JScrollPane scrollPane1;
    JScrollPane scrollPane2;
    Container upperPanel;
    Container lowerPanel;
    
    instance.spellButton = new JButton("Spell Check");
    instance.spellButton.addActionListener(instance);
      
    scrollPane1 = new JScrollPane(instance.inputArea);
    scrollPane2 = new JScrollPane(instance.outputArea);
    
    appletContents.setLayout(new BorderLayout());
    
    upperPanel = new JPanel();
    upperPanel.setLayout(new BorderLayout());

    upperPanel.add("Center", instance.spellButton);
  
    instance.languageBox.addActionListener(instance);
    upperPanel.add("East", instance.languageBox);

    appletContents.add("North", upperPanel);
  
    lowerPanel = new JPanel();
    // With two rows set, GridLayout computes the columns as (2 + 2 - 1) / 2 = 1, so the two scroll
    // panes stack vertically, one per row.
    lowerPanel.setLayout(new GridLayout(2,2));
    lowerPanel.add(scrollPane1);
    lowerPanel.add(scrollPane2);
    appletContents.add("Center", lowerPanel);
    
  }//end buildGui()


}// end SyreVoAppletTestServlet
