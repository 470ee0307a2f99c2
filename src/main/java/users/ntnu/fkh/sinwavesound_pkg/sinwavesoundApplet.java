/*
 * Runs the sine-wave sound model as an applet: init builds the model, with the parent frame if one
 * exists, keeps its simulation and view, then starts it; reset, initialize and stop are passed on
 * to the model.
 */
package users.ntnu.fkh.sinwavesound_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class sinwavesoundApplet extends LauncherApplet {


	static {
		// Runs once, when the class loads, before any init, so these OSP tools stay switched off.
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadVideoTool = false;
		OSPRuntime.loadDataTool = false;
		OSPRuntime.loadFourierTool = false;
		OSPRuntime.loadExportTool = false;
	}

	@Override
	public void init() {
		super.init();
		ResourceLoader.addSearchPath(getCodeBase() + "users/ntnu/fkh/");
		ResourceLoader.addSearchPath("users/ntnu/fkh/");
		if(getParentFrame() != null && getParentFrame() instanceof Frame) {
			// With a parent frame, the model's "drawingFrame" window is placed in that frame.
			_model = new sinwavesound("drawingFrame", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else {
			_model = new sinwavesound(null, null, getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// Needs _simulation, which both branches assign just above.
		_simulation.initEmersion();
	}

	@Override
	public void _reset() {
		_model._reset();
	}

	@Override
	public void _initialize() {
		_model._initialize();
	}

	@Override
	public void stop() {
		// Stopping the applet ends the model through _onExit.
		_model._onExit();
	}
}
