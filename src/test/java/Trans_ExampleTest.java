/*
 * Drives the example's plot list the way a user would, then checks the state the plot filled and
 * which canvas pair is visible.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ItemEvent;

import org.junit.Test;

// The example's answer to the plot list: an item runs its plot and shows its canvas pair.
public class Trans_ExampleTest {

	private static void pick(Trans_MultiGraphPanelA panel, int item) {
		// Calling select alone fires no ItemEvent, so the event is dispatched by hand to reach the
		// listener that build added.
		panel.c1.select(item);
		panel.c1.dispatchEvent(new ItemEvent(panel.c1, ItemEvent.ITEM_STATE_CHANGED, panel.c1.getItem(item),
				ItemEvent.SELECTED));
	}

	@Test
	public void pickingAnItemShowsThatPlot() {
		Trans_State s = Trans_MultiGraphPanelATest.line(100);
		Trans_MultiGraphPanelA panel = Trans_Example.build(s);
		pick(panel, 4);
		assertEquals(4, s.IsPhasorPlot);
		// On the quarter-wave line with ZL = 100, Zin = 50²/100 = 25.
		assertEquals(25, s.Zin.Real(), 1e-9);
		assertTrue(panel.tgc1.isVisible() && panel.tgc2.isVisible());
		assertFalse(panel.tgc3.isVisible() || panel.tgc4.isVisible());
		pick(panel, 2);
		assertEquals(2, s.IsPhasorPlot);
		assertTrue(panel.tgc3.isVisible() && panel.tgc4.isVisible());
		assertFalse(panel.tgc1.isVisible() || panel.tgc2.isVisible());
	}
}
