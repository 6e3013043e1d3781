/*
 * Removes the output subfolder under a folder path, deleting its entries first.
 */
import java.io.File;

public class del_old {
	// deletes the output folder an earlier conversion left in path, so path can be converted again
	public void del_old(String path) {
		File output=new File(path+"/output/");
		File list[] = output.listFiles();
		if(list==null){//no output folder, or path is no folder
			return;
		}
		for (int x=0;x<list.length;x++){
			list[x].delete();
		}
		// Entries go first because File.delete fails on a folder that is not empty.
		output.delete();
	}
}
