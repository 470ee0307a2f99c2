/*
 * Drives the model, its view and the applet on a real display and sound system. Results are
 * checked through the widgets, the plot pixels and the count of open sound lines. Each test builds
 * its own model, and widget actions go through onEdt so listeners run on the Swing thread.
 * closeWindows disposes every window afterwards, so a frame from one test cannot be picked up by
 * the next.
 */
package users.ntnu.fkh.sinwavesound_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Arrays;

import javax.sound.sampled.AudioSystem;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import org.junit.After;
import org.junit.Test;

/** Needs a display and a sound line: see the README */
public class sinwavesoundTest {

	@After
	public void closeWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
	}

	private static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	private static String label(JSlider slider) {
		return ((TitledBorder) slider.getBorder()).getTitle();
	}

	/**
	 * Counts source lines on the default mixer: the tests expect 1 while a tone plays and 0 once
	 * it stops.
	 */
	private static int openLines() {
		return AudioSystem.getMixer(null).getSourceLines().length;
	}

	/**
	 * Renders the panel off screen into a 600x400 image at the panel's current size and returns
	 * every pixel, so two renders can be compared with Arrays.equals.
	 */
	private static int[] picture(sinwavesoundView view) {
		BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		view.plottingPanel.paint(image.getGraphics());
		return image.getRGB(0, 0, 600, 400, null, 0, 600);
	}

	@Test
	public void mainOpensTheWindowInTheLookAndFeelNamed() throws Exception {
		sinwavesound.main(new String[] { "-_lookAndFeel", NimbusLookAndFeel.class.getName() });
		// Takes the first showing frame as the model's window, which relies on closeWindows having
		// cleared earlier ones.
		Frame window = Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).findFirst().get();
		assertEquals("Frame", window.getTitle());
		assertEquals(new Dimension(606, 468), window.getSize());
		assertEquals(NimbusLookAndFeel.class, UIManager.getLookAndFeel().getClass());
		assertTrue(JFrame.isDefaultLookAndFeelDecorated());
		sinwavesound.main(new String[] { "-_lookAndFeel" });
	}

	@Test
	public void playPauseRunsTheLoopAndTheTone() throws Exception {
		sinwavesound model = new sinwavesound(new String[0]);
		sinwavesoundView view = model._view;
		// At start the button reads play and the labels show 600 and 10 through the view's
		// formats.
		assertEquals("play f=600 Hz A=10.0", view.playPauseButton.getText() + " " + label(view.sliderf) + " " + label(view.slidera));

		onEdt(view.playPauseButton::doClick);
		assertTrue(model._isPlaying());
		assertEquals("pause", view.playPauseButton.getText());
		assertEquals(1, openLines());
		// The half-second wait lets the simulation loop advance t while playing.
		Thread.sleep(500);
		assertTrue(model.t > 0);

		onEdt(view.playPauseButton::doClick);
		assertFalse(model._isPlaying());
		assertEquals(0, openLines());
		double t = model.t;
		Thread.sleep(300);
		// Delta 0: t must not move at all once paused.
		assertEquals(t, model.t, 0);
	}

	@Test
	public void slidersChangeTheWaveAndRetuneOnlyWhilePlaying() throws Exception {
		sinwavesound model = new sinwavesound(new String[0]);
		sinwavesoundView view = model._view;
		int[] before = picture(view);
		// While paused, a frequency change updates the model, the label and the plot but opens no
		// sound line.
		onEdt(() -> view.sliderf.setValue(1000));
		assertEquals("1000 f=1000 Hz", model.frequence + " " + label(view.sliderf));
		assertEquals(0, openLines());
		assertFalse(Arrays.equals(before, picture(view)));

		onEdt(view.playPauseButton::doClick);
		onEdt(() -> view.sliderf.setValue(1500));
		onEdt(() -> view.slidera.setValue(5));
		// While playing, slider moves keep a single line open rather than adding one per retune.
		assertEquals(1, openLines());
		assertEquals("5 A=5.0", model.amplitude + " " + label(view.slidera));
		onEdt(view.playPauseButton::doClick);
		assertEquals(0, openLines());

		// A reset while playing leaves no line open and brings the frequency back to 600.
		onEdt(view.playPauseButton::doClick);
		onEdt(model::_reset);
		assertEquals(0, openLines());
		assertEquals("600 f=600 Hz A=10.0", model.frequence + " " + label(view.sliderf) + " " + label(view.slidera));
	}

	@Test
	public void appletShowsTheModelInItsFrameOrAlone() throws Exception {
		URL codeBase = new File(".").toURI().toURL();
		// The proxy answers every AppletStub call with the working folder's URL.
		AppletStub stub = (AppletStub) Proxy.newProxyInstance(null, new Class<?>[] { AppletStub.class }, (proxy, method, arguments) -> codeBase);
		// Runs once with the applet inside a frame and once without.
		for (boolean inFrame : new boolean[] { true, false }) {
			sinwavesoundApplet applet = new sinwavesoundApplet();
			applet.setStub(stub);
			Frame frame = new Frame();
			if (inFrame) frame.add(applet);
			applet.init();
			sinwavesound model = (sinwavesound) applet._model;
			sinwavesoundView view = model._view;
			// The plot lives inside the applet, and the model's own frame stays hidden.
			assertTrue(SwingUtilities.isDescendingFrom(view.plottingPanel, applet));
			assertFalse(view.drawingFrame.isVisible());
			// Title and size reach the frame only when the applet sits in it. Alone, the frame
			// keeps an empty title and zero size.
			assertEquals(inFrame ? "Frame" : "", frame.getTitle());
			assertEquals(inFrame ? new Dimension(606, 468) : new Dimension(), frame.getSize());

			onEdt(() -> view.sliderf.setValue(900));
			onEdt(applet::_reset);
			assertEquals(600, model.frequence);
			// Starts play directly, then checks that stop ends it.
			model._play();
			applet.stop();
			assertFalse(model._isPlaying());
		}
	}
}
