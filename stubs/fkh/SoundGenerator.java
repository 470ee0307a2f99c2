package fkh;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

/**
 * Stand-in for the sound generator of the model's sound.jar: a sine tone written to the default
 * line of Java Sound, as 8-bit signed mono samples at 44100 a second, by a thread of its own.
 */
public class SoundGenerator {

	private static final float SAMPLE_RATE = 44100;

	private int baseFrequency;
	private volatile int amplitude;
	private volatile SourceDataLine line = null;

	public SoundGenerator(int baseFrequency, int amplitude) {
		this.baseFrequency = baseFrequency;
		this.amplitude = amplitude;
	}

	public synchronized void setBaseFrequency(int baseFrequency) {
		this.baseFrequency = baseFrequency;
	}

	public void setAmplitude(int amplitude) {
		this.amplitude = amplitude;
	}

	public synchronized void play() {
		if (line != null) return;
		try {
			line = AudioSystem.getSourceDataLine(new AudioFormat(SAMPLE_RATE, 8, 1, true, false));
			line.open();
		} catch (LineUnavailableException e) {
			throw new IllegalStateException(e);
		}
		line.start();
		SourceDataLine playing = line;
		double step = 2 * Math.PI * baseFrequency / SAMPLE_RATE;
		Thread writer = new Thread(() -> write(playing, step), "SoundGenerator");
		writer.setDaemon(true);
		writer.start();
	}

	public synchronized void stop() {
		SourceDataLine playing = line;
		line = null;
		if (playing != null) playing.close();
	}

	/** Writes the tone until stop() closes its line */
	private void write(SourceDataLine playing, double step) {
		byte[] samples = new byte[441];
		for (long n = 0; line == playing; ) {
			for (int i = 0; i < samples.length; i++, n++) samples[i] = (byte) Math.round(amplitude * Math.sin(step * n));
			playing.write(samples, 0, samples.length);
		}
	}
}
