/*
 * JUnit tests that drive a Main game window through its fields. Each test builds a fresh Main and
 * waits until the cipher label stops showing "ping2". It then checks the masked phrase, the timer
 * countdown and the effect of guesses submitted as action events on the input field. The window is
 * disposed after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

	Main main;
	String phrase;

	// Starts the game as main() does and waits for the first tick, so the next is a second away.
	@Before
	public void start() throws Exception {
		main = new Main();
		phrase = main.cipherTexts[main.cipherChosen];
		// Polls every 10 ms with no timeout, so setup hangs if the label never changes.
		while (main.cipher.getText().equals("ping2")) {
			Thread.sleep(10);
		}
	}

	@After
	public void dispose() {
		main.dispose();
	}

	@Test
	public void startShowsMaskAndTime() {
		assertEquals(phrase.replaceAll("[^ ]", "x"), main.cipher.getText());
		assertEquals("Time Remaining:" + main.time, main.timerLabel.getText());
	}

	@Test
	public void timeCountsDown() throws Exception {
		Thread.sleep(1500);
		assertTrue(main.time < 159);
		assertEquals("Time Remaining:" + main.time, main.timerLabel.getText());
	}

	@Test
	public void rightGuessShowsKeyAndAddsTime() {
		int before = main.time;
		main.input.setText(phrase);
		main.input.postActionEvent();
		assertEquals("congratz! key:", main.cipher.getText());
		assertEquals(main.key, main.input.getText());
		assertTrue(main.solved);
		assertEquals(before + 100, main.time);
	}

	@Test
	public void wrongGuessRevealsLettersAndCostsTime() {
		int before = main.time;
		main.input.setText("e");
		main.input.postActionEvent();
		// Every character except spaces and the guessed 'e' stays masked, so "the cat" would
		// become "xxe xxx".
		String mask = phrase.replaceAll("[^ e]", "x");
		assertEquals(mask, main.cipherToDisplay);
		assertEquals("", main.input.getText());
		assertEquals(before - 30, main.time);

		// Posting again with the now-empty field reveals nothing new but still costs another 30.
		main.input.postActionEvent();
		assertEquals(mask, main.cipherToDisplay);
		assertEquals(before - 60, main.time);
	}

	@Test
	public void everyPhraseCanBeChosen() {
		Set<Integer> chosen = new HashSet<Integer>();
		// With 200 calls, every index of cipherTexts is expected to appear at least once.
		for (int i = 0; i < 200; i++) {
			main.pickCipherText();
			chosen.add(main.cipherChosen);
		}
		assertEquals(main.cipherTexts.length, chosen.size());
	}
}
