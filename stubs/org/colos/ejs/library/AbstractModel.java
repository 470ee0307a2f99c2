package org.colos.ejs.library;

import org.colos.ejs.library.external.ExternalApp;

/** Stand-in for the EJS runtime's model base: the controls that a model's code calls. */
public abstract class AbstractModel {

	public String[] __theArguments = null;
	public LauncherApplet __theApplet = null;
	public ExternalApp _external = new ExternalApp();

	public abstract View getView();

	public abstract Simulation getSimulation();

	public abstract void reset();

	public abstract void initialize();

	public abstract void update();

	public abstract void step();

	public abstract void _freeMemory();

	public boolean _isApplet() {
		return __theApplet != null;
	}

	public LauncherApplet _getApplet() {
		return __theApplet;
	}

	public boolean _isPlaying() {
		return getSimulation().isPlaying();
	}

	public void _play() {
		getSimulation().play();
	}

	public void _pause() {
		getSimulation().pause();
	}

	public void _reset() {
		getSimulation().reset();
	}

	public void _initialize() {
		initialize();
		getView().update();
	}

	public void _onExit() {
		_pause();
		_freeMemory();
	}
}
