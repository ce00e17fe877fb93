/*
 * Forwards each action event to the static SyreVoChecker.onAction, together with the checker it
 * was built with.
 */
package com.syrevo.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckerActionListener
implements ActionListener
{
  private SyreVoChecker checker;
  
  CheckerActionListener(SyreVoChecker checker)
  {
    this.checker = checker;
  }
  
  public final void actionPerformed(ActionEvent actionEvent)
  {
    SyreVoChecker.onAction(checker, actionEvent);
  }
}
