package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/** Stand-in for the EJS runtime's applet base: shows a model's window inside the applet. */
public class LauncherApplet extends JApplet {

	public AbstractModel _model = null;
	public Simulation _simulation = null;
	public View _view = null;

	/** The frame that the applet sits in, or null */
	public Frame getParentFrame() {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
	}

	public void captureWindow(AbstractModel model, String windowName) {
		setContentPane(((RootPaneContainer) model.getView().getElement(windowName).getVisual()).getContentPane());
	}

	public void _reset() {
		_model._reset();
	}

	public void _initialize() {
		_model._initialize();
	}
}
