package org.opensourcephysics.display;

import javax.swing.JFrame;
import javax.swing.UIManager;

/** Stand-in for the OSP runtime: which tools load, and the Swing look and feel. */
public class OSPRuntime {

	public static boolean loadTranslatorTool = true;
	public static boolean loadVideoTool = true;
	public static boolean loadDataTool = true;
	public static boolean loadFourierTool = true;
	public static boolean loadExportTool = true;

	/** Sets the look and feel named by its class name, and whether it decorates the windows */
	public static void setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			System.err.println("Look and feel not set: " + e);
		}
		JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
	}
}
