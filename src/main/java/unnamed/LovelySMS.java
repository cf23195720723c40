/*
 * Runs as the MIDlet entry point: while the ad manager's startMainApp flag is false, startApp
 * hands it a start-ad configuration once. When the flag is true, startApp runs startMainApp, which
 * initializes LWUIT, applies the theme, shows the splash canvas for five seconds and then opens
 * the privacy form.
 */
package unnamed;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class LovelySMS extends MIDlet {
    SplashScreen canvas;
    public HomePage homepage;
   
    public void startMainApp() {   
        // Must run before any LWUIT component or theme call below.
        Display.init(this);
        canvas = new SplashScreen();
          
            try
        {
            Resources r = Resources.open("/res/sexy.res");
            // Applies the first theme found in the resource file; if the file cannot be read, the
            // default look stays.
            UIManager.getInstance().setThemeProps(r.getTheme(r.getThemeResourceNames()[0]));
            
        }catch(IOException ex)
            {
            }
            splashscreen();
      
    }
 public void splashscreen() {
       
        
        try {
              javax.microedition.lcdui.Display.getDisplay(this).setCurrent(canvas);
        try {
            // Blocks the calling thread for 5000 ms while the splash canvas is current; the
            // privacy form then replaces it.
            Thread.sleep(5000);
        } catch (InterruptedException ex) {
            Dialog.show("Error", "Splash Could Not Load", "Ok", "Cancel");
        }
        } catch (Exception ex) {
        Dialog.show("Error", "Splash Could Not Load", "Ok", "Cancel");
    }
        
        Privacy privacy = new Privacy(this);
        privacy.show();
       
    }
    public void pauseMainApp() {
    }
    
    public void destroyApp(boolean unconditional) {
    }
    
    /* this function is to display the LCDUI canvas/screen from

     * the lwuit context. This is useful when lwuit is used for

     * UI but an underlying LCDUI canvas has to be used for other

     * reasons such as gameplay etc.

     */

    public void displayLCDUI(Displayable dis) {
        javax.microedition.lcdui.Display.getDisplay(this).setCurrent(dis);
    }
    
    static Hashtable configHashTable; 
    static MIDlet vservMidlet; 
    static boolean isStartInstanceRunning = false;
    
   public void pauseApp() {
	 // Pause is forwarded only once the ad stage has allowed the main app to start.
	 if(!VservManager.startMainApp) {
	 	 return;
	}
      pauseMainApp();
   }
   
   public void constructorMainApp() {
	   
	    canvas=null;
   }
   
   protected void startApp() {
	   // The flag is checked on every startApp call, so a resume after pause runs startMainApp
	   // again.
	   if(VservManager.startMainApp) {
		   startMainApp();
		   return;
	   }
	   // Static guard that keeps the start ad from being requested twice while the flag is still
	   // false.
	   if (isStartInstanceRunning) {
	            return;
	        }
	        isStartInstanceRunning = true;
	        
	        configHashTable = new Hashtable();
	        configHashTable.put("staticAdOnlyOnFailure", "false");
	 	configHashTable.put("staticAdTemplate", "staticAd_start.txt");
	 	configHashTable.put("zoneId", "YOUR_ZONE_ID");
	 	configHashTable.put("viewMandatory", "true");
	 	configHashTable.put("staticAdPosition", "0");
	 	configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
	        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
	        configHashTable.put("showAds", "true");
	        
	        new VservManager(this, configHashTable).showAtStart();
   }
  

   
}
