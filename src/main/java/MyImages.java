/*
 * Keeps a static table of images: slots 0–3 for suits, 4 for no-trump, 5–10 for the six control
 * buttons, 11–14 for the "12" suit images, and 15 holding a copy of slot 4. GetImages fills the
 * table from class resources, one version for the system class loader and one for an applet. The
 * Get methods index into the table and return null for an invalid suit or trump.
 */
import java.applet.Applet;
import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

public class MyImages {
	private final static int NR_CONTROL = 6;
	// the last slot repeats the no-trump image
	private final static int NUMBER = 4+1+NR_CONTROL+4+1;
	private static Image[] maImages = new Image[NUMBER];
	private static String[] maImageNames = {
		"c.gif",
		"d.gif",
		"h.gif",
		"s.gif",
		"nt.gif",
		"cmd_0.gif",
		"cmd_1.gif",
		"cmd_2.gif",
		"cmd_3.gif",
		"cmd_4.gif",
		"cmd_5.gif",
		"c12.gif",
		"d12.gif",
		"h12.gif",
		"s12.gif", };

	public static Image Get(PbnSuit suit) {
		if (!suit.IsValid())
			return(null);
		return(maImages[suit.Get()]);
	}

	public static Image Get(PbnTrump trump) {
		if (!trump.IsValid())
			return(null);
		return(maImages[trump.Get()]);
	}

	public static Image Get(int index) {

		// Adds 5 to skip the four suits and no-trump, so index 0 gives cmd_0.gif.
		return(maImages[4+1+index]);
	}

	public static Image Get12(PbnSuit suit) {
		if (!suit.IsValid())
			return(null);
		return(maImages[4+1+NR_CONTROL+suit.Get()]);
	}

	public static Image Get12(PbnTrump trump) {
		if (!trump.IsValid())
			return(null);
		return(maImages[4+1+NR_CONTROL+trump.Get()]);
	}

	public static void Load(Component component) {
		MediaTracker tracker = new MediaTracker(component);
		try {
			// Waits inside the loop, so the images load one at a time; an interrupt stops the
			// waiting and prints the stack trace.
			for (int i=0; i<NUMBER; i++) {
				tracker.addImage(maImages[i],0);
				tracker.waitForID(0);
			}
		}
		catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public static void GetImages() {
		byte[] abBuffer;
		Toolkit tk = Toolkit.getDefaultToolkit();
		// Stops one short of NUMBER because there are only 15 names; the last slot is filled by
		// the copy below.
		for (int i=0; i<NUMBER-1; i++ ) {
			maImages[i] = null;
			try {
				abBuffer = PbnU.Stream2Bytes(
					ClassLoader.getSystemResourceAsStream(maImageNames[i]));
					if (abBuffer!=null) {
						maImages[i] = tk.createImage(abBuffer);
					}
			}
			catch (Exception e) {}
		}
		maImages[NUMBER-1] = maImages[3+1];
	} 

	public static void GetImages(Applet applet) {
		byte[] abBuffer;
		for (int i=0; i<NUMBER-1; i++) {
			maImages[i] = null;
			try {
				abBuffer = PbnU.Stream2Bytes(applet.getClass()
					.getResourceAsStream(maImageNames[i]));
					if (abBuffer!=null)
						maImages[i] = applet.getToolkit().createImage(abBuffer);
			}
			catch (Exception e) {}
		}
		maImages[NUMBER-1] = maImages[3+1];
		// Only the applet version waits through MediaTracker for the images to finish loading.
		Load(applet);
	}
}
