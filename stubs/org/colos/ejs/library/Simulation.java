package org.colos.ejs.library;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

/** Stand-in for the EJS runtime's simulation: the loop that steps the model and refreshes its view. */
public abstract class Simulation {

	public TranslatorUtil translatorUtil = null;
	public VideoUtil videoUtil = null;
	private AbstractModel model = null;
	private View view = null;
	private int stepsPerDisplay = 1;
	private boolean autoplay = false;
	private volatile boolean loopEnabled = true;
	private final Timer timer = new Timer(100, e -> display());

	/** Nothing here is loaded from the EJS library, the codebase, or by EJS itself */
	public static void setPathToLibrary(String path) {
	}

	public abstract String getMainWindow();

	public void setUnderEjs(boolean underEjs) {
	}

	public void setCodebase(URL codebase) {
	}

	public void setModel(AbstractModel model) {
		this.model = model;
	}

	public AbstractModel getModel() {
		return model;
	}

	public void setView(View view) {
		this.view = view;
		setViewLocale();
	}

	public View getView() {
		return view;
	}

	/** Sets the texts of the view's elements */
	protected void setViewLocale() {
	}

	public void setFPS(int fps) {
		timer.setDelay(1000 / fps);
	}

	public void setStepsPerDisplay(int steps) {
		stepsPerDisplay = steps;
	}

	public void setAutoplay(boolean autoplay) {
		this.autoplay = autoplay;
	}

	public boolean isPlaying() {
		return timer.isRunning();
	}

	public void play() {
		timer.start();
	}

	public void pause() {
		timer.stop();
	}

	public void disableLoop() {
		loopEnabled = false;
	}

	public void enableLoop() {
		loopEnabled = true;
	}

	private void display() {
		if (!loopEnabled) return;
		for (int i = 0; i < stepsPerDisplay; i++) model.step();
		model.update();
		view.update();
	}

	public void reset() {
		pause();
		model.reset();
		model.initialize();
		view.update();
		if (autoplay) play();
	}

	/** Opens the application's main window */
	public void processArguments(String[] args) {
		if (model._isApplet()) return;
		JFrame window = (JFrame) view.getElement(getMainWindow()).getVisual();
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				model._onExit();
			}
		});
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		int screen = EjsControl.getDefaultScreen();
		if (screen >= 0 && screen < screens.length) window.setLocation(screens[screen].getDefaultConfiguration().getBounds().getLocation());
		window.setVisible(true);
	}

	/** This model's only window is captured by the applet, so no window emerges from it */
	public void initEmersion() {
	}
}
