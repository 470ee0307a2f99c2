/*
 * Builds the Swing window of the sine wave model and ties each widget to the model's fields: the
 * play/pause button flips splay, the two sliders write frequence and amplitude, and the plot panel
 * draws amplitude*sin(2*pi*frequence*(x-t)) from the model's values. Each widget is registered by
 * name through addElement, so its properties (title, size, images, format) can be set as strings
 * through its ControlElement. Changes flow from widget to model through the listeners, and
 * update() carries model values back into the widgets. The equality checks in the slider callbacks
 * keep that return trip from running the model's drag actions again.
 */
package users.ntnu.fkh.sinwavesound_pkg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.text.DecimalFormat;
import java.util.function.IntConsumer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/** View of the sine wave generator with sound */

class sinwavesoundView extends EjsControl implements View {

	/**
	 * Cast from the simulation's model; the listeners and paintPlot read and write its public
	 * fields directly.
	 */
	private sinwavesound _model;

	public JFrame drawingFrame;
	public JPanel buttonsPanel;
	public JSlider sliderf;
	public JSlider slidera;
	public JButton playPauseButton;
	public JPanel plottingPanel;

	private String playPauseButtonImageOn = "", playPauseButtonImageOff = "";
	private String plottingPanelTitle = "";

	public sinwavesoundView(sinwavesoundSimulation _sim, String _replaceName, Frame _replaceOwnerFrame) {
		_model = (sinwavesound) _sim.getModel();
		drawingFrame = new JFrame();
		// The applet's own frame takes the place of drawingFrame when it is given
		Frame window = ("drawingFrame".equals(_replaceName) && _replaceOwnerFrame != null) ? _replaceOwnerFrame : drawingFrame;
		// Title and size go to window, not always drawingFrame, so in an applet they land on the
		// host frame.
		addElement("drawingFrame", new ControlElement(drawingFrame, (property, value) -> {
			if (property.equals("title")) window.setTitle(value);
			// The value is split for every property but only parsed for size: "606,468" gives
			// setSize(606, 468). A size value must hold two comma-separated integers.
			String[] size = value.split(",");
			if (property.equals("size")) window.setSize(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
		}));

		buttonsPanel = new JPanel(new GridLayout(1, 3));
		playPauseButton = new JButton();
		// Calls actionOn when splay goes from true to false and actionOff the other way, then
		// update() relabels the button from the new splay.
		playPauseButton.addActionListener(e -> {
			if (_model.splay) {
				_model.splay = false;
				_model._method_for_playPauseButton_actionOn();
			} else {
				_model.splay = true;
				_model._method_for_playPauseButton_actionOff();
			}
			update();
		});
		addElement("playPauseButton", new ControlElement(playPauseButton, (property, value) -> {
			// The images are not here: each shows as its base name
			String name = value.substring(value.lastIndexOf('/') + 1, value.lastIndexOf('.'));
			// For "dir/x.png" the name is "x". A value needs a '.' after its last '/', or
			// substring throws.
			if (property.equals("imageOn")) playPauseButtonImageOn = name;
			else if (property.equals("imageOff")) playPauseButtonImageOff = name;
			// The new name shows at once only if it belongs to the current splay state.
			update();
		}));
		buttonsPanel.add(playPauseButton);
		// Range 100 to 2000. The callback skips values the model already holds, so the setValue
		// calls in update() do not rerun the drag action.
		sliderf = addSlider("sliderf", 100, 2000, value -> {
			if (value == _model.frequence) return;
			_model.frequence = value;
			_model._method_for_sliderf_dragaction();
		});
		// The maximum is ymax cut to an int and read only here, so a later ymax change leaves the
		// range unchanged.
		slidera = addSlider("slidera", 0, (int) _model.ymax, value -> {
			if (value == _model.amplitude) return;
			_model.amplitude = value;
			_model._method_for_slidera_dragaction();
		});

		plottingPanel = new JPanel() {
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				paintPlot(g, getWidth(), getHeight());
			}
		};
		plottingPanel.setBackground(Color.WHITE);
		addElement("plottingPanel", new ControlElement(plottingPanel, (property, value) -> {
			if (property.equals("title")) plottingPanelTitle = value;
			plottingPanel.repaint();
		}));

		drawingFrame.getContentPane().add(plottingPanel, BorderLayout.CENTER);
		drawingFrame.getContentPane().add(buttonsPanel, BorderLayout.SOUTH);
	}

	/** A slider labelled with its value; moved is called with each value */
	private JSlider addSlider(String name, int minimum, int maximum, IntConsumer moved) {
		// Starts at minimum with an empty label, which shows a number only after a change event or
		// a format property.
		JSlider slider = new JSlider(minimum, maximum, minimum);
		TitledBorder label = BorderFactory.createTitledBorder("");
		DecimalFormat format = new DecimalFormat();
		Runnable showValue = () -> {
			label.setTitle(format.format(slider.getValue()));
			slider.repaint();
		};
		slider.setBorder(label);
		// The label is refreshed before moved runs, so it stays current even when moved returns
		// early.
		slider.addChangeListener(e -> {
			showValue.run();
			moved.accept(slider.getValue());
		});
		addElement(name, new ControlElement(slider, (property, value) -> {
			// Any other property only redraws the label with the current pattern.
			if (property.equals("format")) format.applyPattern(value);
			showValue.run();
		}));
		buttonsPanel.add(slider);
		return slider;
	}

	/** Draws the plot and the analytic curve y = amplitude*sin(2*pi*frequence*(x-t)), x from 0 to 0.01 */
	private void paintPlot(Graphics g, int width, int height) {
		// Plot box inside fixed margins: for a 600x400 panel it spans x 50..580 and y 30..370.
		int left = 50, top = 30, right = width - 20, bottom = height - 30;
		double minimumY = _model._method_for_plottingPanel_minimumY(), maximumX = 0.01;
		g.setColor(Color.BLACK);
		g.drawString(plottingPanelTitle, (left + right - g.getFontMetrics().stringWidth(plottingPanelTitle)) / 2, top - 10);
		g.drawRect(left, top, right - left, bottom - top);
		g.drawString(String.valueOf(_model.ymax), 5, top + 5);
		g.drawString(String.valueOf(minimumY), 5, bottom + 5);
		g.drawString("0", left, bottom + 15);
		g.drawString(String.valueOf(maximumX), right - 25, bottom + 15);
		int[] xs = new int[_model.npt], ys = new int[_model.npt];
		for (int i = 0; i < _model.npt; i++) {
			// npt samples spread evenly over 0..0.01. npt must be at least 2, since i is divided
			// by npt-1.
			double x = maximumX * i / (_model.npt - 1);
			double y = _model.amplitude * Math.sin(2 * _model.pi * _model.frequence * (x - _model.t));
			// For the 600x400 box, x=0.005 maps to 50+round(0.5*530)=315. y=ymax maps to top and
			// y=minimumY to bottom, so ymax must differ from minimumY.
			xs[i] = left + (int) Math.round(x / maximumX * (right - left));
			ys[i] = bottom - (int) Math.round((y - minimumY) / (_model.ymax - minimumY) * (bottom - top));
		}
		g.setColor(Color.RED);
		g.drawPolyline(xs, ys, _model.npt);
	}

	/** Brings the sliders and the button back to the model's values and redraws the curve */
	public void update() {
		// setValue fires the change listeners, which find the model's own value and stop.
		sliderf.setValue(_model.frequence);
		slidera.setValue(_model.amplitude);
		playPauseButton.setText(_model.splay ? playPauseButtonImageOn : playPauseButtonImageOff);
		plottingPanel.repaint();
	}
}
