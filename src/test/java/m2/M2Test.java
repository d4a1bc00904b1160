/*
 * Tests M2 end to end under Xvfb by sending it real Swing events on the event thread. A viewer and
 * browser write each address they are asked to open to the file named in M2_STANDIN_LOG. Each test
 * builds a fresh window and disposes it afterwards. The tests then check what the window shows,
 * the files it copies into m2.path and what it asks to open. Helpers wrap event-thread calls, key
 * events and polling waits on dialogs and the log.
 */
package m2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives M2 as main builds it, under Xvfb, with the stand-in viewer and browser of stubs/ (pom.xml
 * points the desktop at it and names its log in M2_STANDIN_LOG).
 */
public class M2Test {

    M2 m2;

    @Before
    public void start() throws Exception {
        // Clears the log so that lines from an earlier test cannot satisfy assertStandInAsked.
        Files.deleteIfExists(Paths.get(System.getenv("M2_STANDIN_LOG")));
        m2 = new M2();
    }

    @After
    public void stop() throws Exception {
        // Swing components belong to the event thread, so disposal runs there too.
        onEdt(() -> m2.dispose());
    }

    @Test
    public void startShowsTitleAndChapterRows() throws Exception {
        assertTrue(m2.getTitle().startsWith("FP2 Solution Bank"));
        Object[] rows = new Object[m2.list.getModel().getSize()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = m2.list.getModel().getElementAt(i);
        }
        assertArrayEquals(new Object[] {"Chapter 1", "Chapter 2", "Chapter 3", "Chapter 4", "Chapter 5", "Chapter 6",
            "Chapter 7", "Review Exercise 1", "Review Exercise 2"}, rows);
    }

    @Test
    public void numberFieldKeepsDigits() throws Exception {
        onEdt(() -> {
            // Typing "4a 2" keeps "42". Then "7b" is refused whole and "13" goes in at the caret,
            // giving "4213".
            type(m2.nu, "4a 2");
            m2.nu.replaceSelection("7b");
            m2.nu.replaceSelection("13");
        });
        assertEquals("4213", m2.nu.getText());
        // Removal is not filtered, so backspace drops the last digit.
        onEdt(() -> press(m2.nu, KeyEvent.VK_BACK_SPACE));
        assertEquals("421", m2.nu.getText());
    }

    @Test
    public void letterFieldTakesOneLetterUpperCased() throws Exception {
        onEdt(() -> {
            // Placing the caret at 1 needs one character already in the field. The typed letter
            // replaces it whether the caret is after or before it, and it comes out upper-case.
            m2.ex.setCaretPosition(1);
            type(m2.ex, "c");
        });
        assertEquals("C", m2.ex.getText());
        onEdt(() -> {
            m2.ex.setCaretPosition(0);
            type(m2.ex, "d");
        });
        assertEquals("D", m2.ex.getText());
        onEdt(() -> {
            m2.ex.selectAll();
            // A digit is refused, and the selected letter is not removed either.
            type(m2.ex, "5");
        });
        assertEquals("D", m2.ex.getText());
    }

    @Test
    public void goOpensTheChosenSolution() throws Exception {
        // The expected file name is built from the chapter number, the lower-case letter and the
        // question number: Chapter 3, f, 4 gives fp2_3_f_4.pdf.
        choose("Chapter 3", "f", "4");
        onEdt(() -> m2.btn.doClick());
        assertOpened("fp2_3_f_4.pdf");

        choose("Chapter 5", "g", "12");
        // Enter in the number field acts like the Go! button.
        onEdt(() -> press(m2.nu, KeyEvent.VK_ENTER));
        assertOpened("fp2_5_g_12.pdf");
    }

    @Test
    public void missingSolutionShowsDialogAndCopiesNothing() throws Exception {
        choose("Chapter 3", "b", "4");
        assertEquals("doesn't exist", goAndCloseDialog().split("\n")[0]);
        assertFalse(new File(m2.path + "fp2_3_b_4.pdf").exists());

        // An empty number also reports the solution as missing, and num is expected to stay 0.
        choose("Chapter 3", "b", "");
        assertEquals("doesn't exist", goAndCloseDialog().split("\n")[0]);
        assertEquals(0, m2.num);
    }

    @Test
    public void reviewRowHidesTheLetter() throws Exception {
        choose("Chapter 2", "c", "");
        // Picking a review row hides the letter field and resets it to "A", so the name uses rev2
        // and a.
        onEdt(() -> m2.list.setSelectedValue("Review Exercise 2", true));
        assertFalse(m2.ex.isVisible());
        assertEquals("A", m2.ex.getText());
        onEdt(() -> {
            m2.nu.setText("64");
            m2.btn.doClick();
        });
        assertOpened("fp2_rev2_a_64.pdf");

        onEdt(() -> m2.list.setSelectedValue("Chapter 6", true));
        assertTrue(m2.ex.isVisible());
    }

    @Test
    public void linkOpensTheBrowser() throws Exception {
        onEdt(() -> {
            // Finds the label whose text contains "Updates" and sends a click straight to it,
            // which reaches its mouse listeners.
            for (Component c : m2.getContentPane().getComponents()) {
                if (c instanceof JLabel && ((JLabel) c).getText().contains("Updates")) {
                    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
                }
            }
        });
        assertStandInAsked("http://updates.example/");
    }

    @Test
    public void closeDeletesTheCopiesAndExits() throws Exception {
        choose("Chapter 7", "d", "11");
        onEdt(() -> m2.btn.doClick());
        choose("Chapter 1", "b", "10");
        onEdt(() -> m2.btn.doClick());
        File first = new File(m2.path + "fp2_7_d_11.pdf");
        File second = new File(m2.path + "fp2_1_b_10.pdf");
        assertTrue(first.exists() && second.exists());

        // An array, so the anonymous manager below can record the exit status.
        final int[] status = {-1};
        // Allows every permission but turns System.exit into a SecurityException that records the
        // status, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int s) {
                status[0] = s;
                throw new SecurityException("exit " + s);
            }
        });
        try {
            // The exit's exception comes out of invokeAndWait wrapped in
            // InvocationTargetException, which is the expected outcome here.
            onEdt(() -> m2.dispatchEvent(new WindowEvent(m2, WindowEvent.WINDOW_CLOSING)));
        } catch (InvocationTargetException exited) {
        } finally {
            // The manager is removed in finally so later code can exit normally.
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        assertFalse(first.exists());
        assertFalse(second.exists());
    }

    void choose(String row, String letter, String number) throws Exception {
        onEdt(() -> {
            // The row is set first because selecting a review row rewrites the letter field, which
            // would overwrite a letter set earlier.
            m2.list.setSelectedValue(row, true);
            m2.ex.setText(letter);
            m2.nu.setText(number);
        });
    }

    /** Presses Go! later on the event thread, waits for the modal dialog, closes it and returns its message. */
    String goAndCloseDialog() throws Exception {
        // invokeLater, because the modal dialog blocks doClick until it closes; invokeAndWait
        // would hang this thread.
        SwingUtilities.invokeLater(() -> m2.btn.doClick());
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // The option pane is taken as the dialog's first content component.
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    onEdt(() -> w.dispose());
                    return pane.getMessage().toString();
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog");
    }

    void assertOpened(String name) throws Exception {
        File copy = new File(m2.path + name);
        // The copy must match the bundled resource under pdfs/ byte for byte.
        try (InputStream bundled = M2.class.getResourceAsStream("pdfs/" + name)) {
            assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        assertStandInAsked(copy.getPath());
    }

    /** Waits up to ten seconds for the stand-in viewer and browser to log the line. */
    void assertStandInAsked(String line) throws Exception {
        Path log = Paths.get(System.getenv("M2_STANDIN_LOG"));
        for (int i = 0; i < 100; i++) {
            // A line counts only when it equals the expected text exactly.
            if (Files.exists(log) && Files.readAllLines(log).contains(line)) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("stand-in not asked to open " + line);
    }

    static void type(Component c, String keys) {
        for (char k : keys.toCharArray()) {
            // Typed events carry VK_UNDEFINED as their key code and go through the document
            // filters like real typing.
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, k));
        }
    }

    static void press(Component c, int key) {
        // Pressed events carry CHAR_UNDEFINED, for keys such as backspace and Enter that bind to
        // actions.
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED));
    }

    static void onEdt(Runnable r) throws Exception {
        // Blocks until r has run on the event thread; anything r throws comes back wrapped in
        // InvocationTargetException.
        SwingUtilities.invokeAndWait(r);
    }
}
