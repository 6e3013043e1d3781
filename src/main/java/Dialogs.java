/*
 * Shows every user message through modal JOptionPane dialogs. Each method creates a fresh JPanel
 * as the dialog's parent, and execution waits in showMessageDialog until the user closes the box.
 */
import java.awt.Font;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Dialogs {
	Font font=new Font("Microsoft YaHei", Font.PLAIN, 20);
	public void CompleteDialog(long time,int counter){
		JPanel panel = new JPanel();
		// Time arrives in milliseconds and dividing by 1000D keeps the fraction, so 2500 becomes
		// 2.5s.
		JOptionPane.showMessageDialog(panel,"All done\n\rTotal Time:"+(time/1000D)+"s"+"\n\r"+counter+" pictures were converted!");
        panel.setVisible(true);
        panel.setFont(font);
	}
	public void BeginDialog(){
		JPanel panel = new JPanel();
        JOptionPane.showMessageDialog(panel,"Converting,please wait");
        panel.setVisible(true);
        panel.setFont(font);
	}
	public void ErrorDialog(){
		JPanel panel = new JPanel();
        JOptionPane.showMessageDialog(panel,"IO Error:"+"\nPlease try following steps:"+"\n1.Delete output folder"+"\n2.Make sure there are only picture files in the path"+"\n3.Try again");
        panel.setVisible(true);
        panel.setFont(font);
	}
	public void NullPointerDialog(){
		JPanel panel = new JPanel();
        JOptionPane.showMessageDialog(panel,"You did not select a folder");
        panel.setVisible(true);
        panel.setFont(font);
	}
	public void ExceptionDialog(Exception e){
		JPanel panel=new JPanel();
		JOptionPane.showMessageDialog(panel,e.toString());
		panel.setVisible(true);
		panel.setFont(font);
	}
}
