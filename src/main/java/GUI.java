/*
 * Starts the app: main builds a small window holding a prompt, a Browse button and a label.
 * Clicking Browse opens a directory chooser and passes the chosen absolute path to the inherited
 * Convert method, which does all the work and shows its own dialogs. Because GUI extends Convert,
 * the totals and dialogs belong to this same object.
 */
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class GUI extends Convert {
    public String path;

    public void ShowMain() {
        JFrame window = new JFrame("Picture to TXT  Ver1.2");
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.setSize(600, 150);
        Font font = new Font("Microsoft YaHei", Font.BOLD, 30);
        Font font2 = new Font("Microsoft YaHei", Font.ITALIC, 20);
        JPanel panel = new JPanel();
        window.add(panel);
        JTextArea text = new JTextArea("Please select a folder");
        JTextArea About = new JTextArea("Programmed by Sam Doe");
        JButton button = new JButton("Browse");
        panel.add(text);
        panel.add(button);
        panel.add(About);
        button.setFont(font);
        About.setFont(font2);
        text.setFont(font);
        button.addActionListener(new BTNACT());
        window.setVisible(true);

    }

    /**
     * Inner listener, so it can set the outer path field and call the inherited Convert directly
     * on the Swing event thread.
     */
    class BTNACT implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            JFileChooser choose = new JFileChooser();
            choose.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            choose.showOpenDialog(choose);
            // Covers both cancel and closing the chooser, so Convert never receives a null path
            // from here.
            if(choose.getSelectedFile()==null){return;}//cancelled
            path = choose.getSelectedFile().getAbsolutePath();
            Convert(path);
        }
    }

    public static void main(String[] args) {
        GUI a = new GUI();
        a.ShowMain();
    }
}
