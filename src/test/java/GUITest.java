/*
 * Tests GUI through Recorder, whose dialog overrides log box names in call order instead of
 * opening modal windows. Conversion tests fill a JUnit temporary folder with pictures, run
 * GUI.Convert on it, then check the logged boxes, the count given to CompleteDialog and the text
 * files under output.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GUITest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // records the boxes instead of showing them, so the modal dialogs do not block
    static class Recorder extends GUI {
        List<String> boxes = new ArrayList<String>();
        /**
         * Stays -1 unless CompleteDialog runs.
         */
        int done = -1;
        public void BeginDialog() { boxes.add("Begin"); }
        public void ErrorDialog() { boxes.add("Error"); }
        public void NullPointerDialog() { boxes.add("NullPointer"); }
        public void ExceptionDialog(Exception e) { boxes.add("Exception"); }
        public void CompleteDialog(long time, int counter) { boxes.add("Complete"); done = counter; }
    }

    Recorder convert(File dir) {
        Recorder gui = new Recorder();
        gui.Convert(dir.getPath());
        return gui;
    }

    File pictures() throws Exception {
        File dir = tmp.newFolder("pics");
        // Greys run from light to dark; times 0x010101 copies each level into red, green and blue,
        // so 200 becomes 0xC8C8C8.
        int grey[] = {255, 200, 170, 140, 110, 80, 50, 10};
        BufferedImage bands = new BufferedImage(8, 1, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            bands.setRGB(x, 0, grey[x] * 0x010101);
        }
        ImageIO.write(bands, "png", new File(dir, "bands.png"));
        // A fresh image is all black, so its 2x2 pixels should come out as two lines of '#'.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "black.png"));
        return dir;
    }

    void assertOutput(File dir) throws Exception {
        // One character per pixel, space for 255 through '#' for 10, in the picture's name plus
        // .txt.
        assertEquals(Arrays.asList(" .;+*$&#"), Files.readAllLines(new File(dir, "output/bands.png.txt").toPath()));
        assertEquals(Arrays.asList("##", "##"), Files.readAllLines(new File(dir, "output/black.png.txt").toPath()));
    }

    @Test
    public void showMainOpensWindowWithBrowse() {
        new GUI().ShowMain();
        for (Frame frame : Frame.getFrames()) {
            if (frame.isVisible() && frame.getTitle().equals("Picture to TXT  Ver1.2")) {
                JPanel panel = (JPanel) ((JFrame) frame).getContentPane().getComponent(0);
                JButton button = (JButton) panel.getComponent(1);
                assertEquals("Browse", button.getText());
                // Width is nonzero only once the frame has been laid out.
                assertTrue("laid out when shown", button.getWidth() > 0);
                frame.dispose();
                return;
            }
        }
        fail("no main window");
    }

    @Test
    public void convertsEachPictureIntoOutputFolder() throws Exception {
        File dir = pictures();
        // A subfolder among the pictures must neither be counted nor raise a box.
        assertTrue(new File(dir, "sub").mkdir());
        // Convert.counter is static and shared by every conversion, so only the rise by two
        // pictures is checked.
        int before = Convert.counter;
        Recorder gui = convert(dir);
        assertEquals(Arrays.asList("Begin", "Complete"), gui.boxes);
        assertEquals(before + 2, gui.done);
        assertOutput(dir);
    }

    @Test
    public void convertingAgainDeletesOldOutput() throws Exception {
        File dir = pictures();
        convert(dir);
        File stale = new File(dir, "output/stale.txt");
        // A file the first run did not write; the second run must remove it along with the old
        // output.
        assertTrue(stale.createNewFile());
        assertEquals(Arrays.asList("Begin", "Complete"), convert(dir).boxes);
        assertFalse(stale.exists());
        assertOutput(dir);
    }

    @Test
    public void mistakesEndInTheirBoxThenAllDone() throws Exception {
        File damaged = tmp.newFolder("damaged");
        // Only the eight PNG signature bytes and no image, which the test expects to end in the
        // Error box.
        Files.write(new File(damaged, "a.png").toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 26, '\n'});
        assertEquals(Arrays.asList("Begin", "Error", "Complete"), convert(damaged).boxes);

        File text = tmp.newFolder("text");
        // Not a picture, which the test expects to end in the NullPointer box.
        Files.write(new File(text, "note.txt").toPath(), "no picture".getBytes());
        assertEquals(Arrays.asList("Begin", "NullPointer", "Complete"), convert(text).boxes);

        // A folder that does not exist also gives NullPointer, and Complete still follows every
        // failure.
        assertEquals(Arrays.asList("Begin", "NullPointer", "Complete"), convert(new File(tmp.getRoot(), "missing")).boxes);
    }
}
