/*
 * Wraps buildGui for one applet so it can run on the event thread.
 */
package demo;

final class LayoutRunnable
implements Runnable
{
  private SyreVoAppletTestServlet applet;
  
  LayoutRunnable(SyreVoAppletTestServlet applet)
  {
    this.applet=applet;
  }
  
  public final void run()
  {
    SyreVoAppletTestServlet.buildGui(applet);
  }
}
