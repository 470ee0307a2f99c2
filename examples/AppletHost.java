// Plays the part of a browser's applet host for sinwavesoundApplet, which no browser runs here.
// Run it after 'mvn -B -q compile' with: java -cp target/classes examples/AppletHost.java

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import users.ntnu.fkh.sinwavesound_pkg.sinwavesoundApplet;

public class AppletHost {

	public static void main(String[] args) throws Exception {
		URL codeBase = new File(".").toURI().toURL();
		sinwavesoundApplet applet = new sinwavesoundApplet();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codeBase; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		Frame frame = new Frame();
		frame.add(applet);
		applet.init();
		applet.start();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				frame.dispose();
			}
		});
		frame.setVisible(true);
	}
}
