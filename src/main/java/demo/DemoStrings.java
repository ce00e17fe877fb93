package demo;

import javax.swing.JTextArea;

/**
 * Supplies deliberately misspelled sample text per language, so the checker has words to flag once
 * the areas are shown.
 */
public class DemoStrings {
  
  /**
   * Only static members are used, so no instance is ever made.
   */
  private DemoStrings() {}
  
  
  /**
   * Fills the two text areas with sample misspelled text for a language
   * @param lang About to be configured for
   * @param txtbox01 First text box about to appear
   * @param txtbox02 Second text box about to appear
   */
  public static void setGUI(String lang, JTextArea txtbox01,
                     JTextArea txtbox02) {
                       
    // Labels must match exactly, accents and region suffix included. A null or unlisted label
    // reaches the final branch, which empties both areas so text from the previous language does
    // not stay behind.
    if (lang != null && (lang.equals("English (US)") ||
        lang.equals("English (US) Medical"))) {
      
      //Build GUI for English (US)
      txtbox01.setText("The quck brown fx jmps over the lzy dog.");
      txtbox02.setText("Now is the time for all good men to come"+
                       " to the aid of thier countri.");
   
    }else if (lang != null && (lang.equals("English (GB)") ||
                               lang.equals("English (AU)") ||
                               lang.equals("English (CA)"))) {
      
      //Build GUI for English (GB, AU, CA)
      txtbox01.setText("Arm yourselves, and be ye men of valor.");
      txtbox02.setText("What color is the apple.");
    
    }else if (lang != null && lang.equals("Français (FR)")) {
      
      //Build GUI for French (FR)
      txtbox01.setText("Entre l'arbre et l'eçorc il ne faut pas metre"+
                       " le doigt. Qui n'entend");
      txtbox02.setText("qu'une cloche n'enténd qu'un son. Il faut"+
                       " rèflechir avant d'agir.");
   
    }else if (lang != null && lang.equals("Español (ES)")) {
      
      //Build GUI for Spanish (ES)
      txtbox01.setText("Vamos en junoi verdad? Mi nomber es miguel.");
      txtbox02.setText("Yo tengo una tia que toca la guitarra.");
   
    }else if (lang != null && lang.equals("Deutsch (DE)")) {
      
      //Build GUI for German (DE)
      txtbox01.setText("Sprechen Sie deutsch?");
      txtbox02.setText("Herzlichen Glckwunsch!");
    
   
    }else if (lang != null && lang.equals("Italiano (IT)")) {
      
      //Build GUI for Italian (IT)
      txtbox01.setText("Parla italianno?");
      txtbox02.setText("Tocca a tee!");
    
    }else if (lang != null && lang.equals("English (ZZ)")) {
      
      //Build GUI for English (ZZ)
      txtbox01.setText("The quck brown fx jmps over the lzy dog. \n"+
"The intrst depressons prosperos messaje\n"+
"Einstine couragous histry buziness Edson\n"+
"Inglish spellign si iqute difikolt sometmies\n"+
"Thigign wize wizest provreb idleniss.");
      // The embedded \n breaks make the sample span several lines in the area.
      txtbox02.setText("Idleniss attachse briliant voltare"+
" engagd militayr remnints \ntaliban Qaoda Advertizing advisible atention"+
   " suggestoins");
  
    
    }else {
      
      //Else set defaults if language don't have program strings
      txtbox01.setText("");
      txtbox02.setText("");
    }//end if(...)
    
  }//end setGUI(...)
  
}//end class DemoStrings
