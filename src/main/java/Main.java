/*
 * A Swing guessing game that picks one phrase at random, shows it masked and starts a one-second
 * countdown. Each tick lowers the time, redraws the mask until the phrase is solved, and ends the
 * program once time goes below zero. A submit compares the entry with the phrase. A match shows
 * the key and adds 100 seconds. A miss reveals every phrase position holding a guessed character
 * and costs 30 seconds.
 */
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class Main extends JFrame implements ActionListener {

	Toolkit toolkit;
	Timer timer;
	/**
	 * The first tick lowers this to 159 before it is shown, and the program exits on the tick that
	 * takes it from 0 to -1.
	 */
	int time = 160;
	JLabel timerLabel;
	JTextField input;
	int cipherChosen;
	String cipherToDisplay;
	JLabel cipher;
	/**
	 * Once this is set, ticks stop overwriting the cipher label, so the success text stays.
	 */
	boolean solved = false;

	String key = "0c31facc5753f72893e03f5bdcaab38236f6f9ef";
	String cipherSolved = "ping";

	String[] cipherTexts = { "actions speak louder than words",
			"nothing ventured nothing gained",
			"the apple doesn't fall far from the tree" };

	public static void main(String[] args) throws InterruptedException {
		new Main();
	}

	public Main() throws InterruptedException {
		// The mask is built from cipherChosen, so the pick has to come first.
		this.pickCipherText();
		this.muddleCipherText();
		JPanel pane = new JPanel();

		cipher = new JLabel("ping2");
		JButton submit = new JButton("Submit!");
		submit.addActionListener(this);
		submit.setActionCommand("submit");
		pane.setLayout(new BoxLayout(pane, BoxLayout.PAGE_AXIS));

		input = new JTextField("");
		input.addActionListener(this);

		// Pressing Enter in the field and clicking the button share the "submit" command, so both
		// take the same branch.
		input.setActionCommand("submit");

		timerLabel = new JLabel("time");

		add(pane);
		pane.add(timerLabel);
		pane.add(cipher);
		pane.add(input);
		pane.add(submit);

		setSize(600, 200);
		setVisible(true);

		Timer timer = new Timer();
		// With zero delay and a 1000 ms period, the first tick runs at once.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				// Ticks run on the event thread, as submits do, so time and the labels change on one thread.
				SwingUtilities.invokeLater(() -> reduceTime());
			}
		}, 0, 1000);
	}

	private void reduceTime() {
		time--;
		timerLabel.setText("Time Remaining:" + time);
		if (!solved) {
			cipher.setText(cipherToDisplay);
		}
		if (time < 0) {
			System.exit(0);
		}
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		System.out.println("");
		String action = event.getActionCommand();
		if (action.equals("submit")) {
			System.out.println("Submit:" + input.getText());
			// Only an exact, case-sensitive match of the whole phrase counts.
			if (input.getText().equals(cipherTexts[cipherChosen])) {
				cipher.setText("congratz! key:");
				input.setText(key);
				time += 100;
				solved = true;
				System.out.println("solved");
			} else {
				this.showLettersContainedInCipher(input.getText());

				input.setText("");
				// The penalty can push time below zero, and the exit then happens on the next
				// tick.
				time -= 30;
			}

		}
	}

	/**
	 * Each non-space character becomes x and spaces are kept, so "the apple" shows as "xxx xxxxx".
	 */
	public void muddleCipherText() {
		cipherToDisplay = "";
		char[] letters = cipherTexts[cipherChosen].toCharArray();
		for (int i = 0; i < letters.length; i++) {
			if (letters[i] != ' ') {
				cipherToDisplay += "x";
			} else {
				cipherToDisplay += " ";
			}
		}
	}

	public void pickCipherText() {
		// The cast truncates, giving any index of cipherTexts.
		cipherChosen = (int) (Math.random() * cipherTexts.length);
		System.out.println("chosen" + cipherTexts[cipherChosen]);
	}

	// Given String inserted letter will check if that letter is contained
	// within the cipher and update the representation the user sees appropriately.
	public void showLettersContainedInCipher(String guess) {
		char[] letters = cipherTexts[cipherChosen].toCharArray();
		char[] guessChars = guess.toCharArray();
		char[] displayedLetters = cipherToDisplay.toCharArray();
		// Every phrase position is checked against every guessed character. The display starts
		// from the current mask, so earlier reveals stay. For example, guessing "ae" against "the
		// apple" turns the mask into "xxe axxxe".
		for (int k = 0; k < letters.length; k++) {
			for (int j = 0; j < guessChars.length; j++) {
				if (letters[k] == guessChars[j]) {
					displayedLetters[k] = guessChars[j];
				}
			}
		}
		cipherToDisplay = "";
		for (int i = 0; i < displayedLetters.length; i++) {
			cipherToDisplay += displayedLetters[i];
		}
	}

}
