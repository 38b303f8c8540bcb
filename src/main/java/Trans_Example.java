/*
 * Connects the plot list to the panel. build sets the panel's static fonts and only then
 * constructs it, then hooks the list so that every selection runs show. show moves the readout
 * position of all four canvases to the input and calls the plot method for the item, which fills
 * the shared Trans_State and draws. It then shows the canvas pair that plot used. main builds a
 * sample mismatched line and places the panel in a closable frame.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Example host of Trans_MultiGraphPanelA: it sets the panel's fonts, answers its plot list for
// one line and shows the panel in a window.

public class Trans_Example {

	public static Trans_MultiGraphPanelA build(final Trans_State state) {
		// the panel reads its static fonts in its constructor
		Trans_MultiGraphPanelA.labfont = new Font("SansSerif", Font.PLAIN, 11);
		Trans_MultiGraphPanelA.titlefont = new Font("SansSerif", Font.BOLD, 14);
		Trans_MultiGraphPanelA.symbolfont = new Font("Serif", Font.PLAIN, 12);
		Trans_MultiGraphPanelA.normalfont = new Font("SansSerif", Font.PLAIN, 12);
		final Trans_MultiGraphPanelA panel = new Trans_MultiGraphPanelA("Transmission line");
		// The listener captures this one state object, so every later pick rescans it; fields
		// changed between picks show up in the next plot.
		panel.c1.addItemListener(e -> show(panel, state, panel.c1.getSelectedIndex()));
		return panel;
	}

	// item 0 is the prompt; 1 to 6 match the plots' IsPhasorPlot
	private static void show(Trans_MultiGraphPanelA panel, Trans_State state, int item) {
		// The prompt item changes nothing, so the previous plot and visibility stay as they were.
		if (item == 0)
			return;
		for (TransGraphCanvas c : new TransGraphCanvas[] { panel.tgc1, panel.tgc2, panel.tgc3, panel.tgc4 })
			c.setXpos(state.Line_length); // the readouts are taken at the input
		switch (item) {
		case 1: panel.plotVoltageCurrent(state); break;
		case 2: panel.plotVoltagePhasor(state); break;
		case 3: panel.plotCurrentPhasor(state); break;
		case 4: panel.plotImpedance(state); break;
		case 5: panel.plotAdmittance(state); break;
		case 6: panel.plotReflectionCoefficient(state); break;
		}
		// the pairs overlap: show the one the plot drew on
		panel.tgc1.setVisible(item >= 4);
		panel.tgc2.setVisible(item >= 4);
		panel.tgc3.setVisible(item < 4);
		panel.tgc4.setVisible(item < 4);
	}

	public static void main(String[] args) {
		Trans_State state = new Trans_State();
		state.Zo = new Complex(50, 0);
		state.ZL = new Complex(100, 50);
		state.V_plus = 1;
		state.Line_length = 1.3;
		Trans_MultiGraphPanelA panel = build(state);
		panel.setPreferredSize(new Dimension(900, 437));
		Frame frame = new Frame("Transmission line plots");
		frame.add(panel);
		frame.pack();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// An AWT Frame does not close on its own, so the close event ends the program
				// here.
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}
}
