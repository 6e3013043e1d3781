/*
 * Turns every image in a chosen folder into a text picture by mapping each pixel's brightness to
 * one of eight characters, writing one text line per pixel row into an "output" subfolder under
 * the same file name plus ".txt". Convert clears the folder first with del_old, shows a start
 * dialog, then processes the folder's entries in list order. After each file it updates the
 * running total time and the static converted counter. The finally block always reports these
 * totals through the Dialogs methods it inherits, even after an error.
 */
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

import javax.imageio.ImageIO;

public class Convert extends Dialogs {
    /**
     * Milliseconds from just before the loop to the end of the last finished file, so after a
     * failure it shows only the time up to the last complete file.
     */
    public long totaltime;
    /**
     * Static and never reset, so repeated conversions in one run keep adding to the count shown in
     * the completion dialog.
     */
    public static int counter = 0;
    int count = 0;

    public void Convert(String path) {
        try {
        	new del_old().del_old(path);
            File dir = new File(path);
            File list[] = dir.listFiles();
            BeginDialog();
            Date all1 = new Date();
            for (int x=0;x<list.length;x++){
                // The output folder created in an earlier step is itself an entry here, and this
                // skip keeps it from being read as an image.
                if(list[x].isDirectory()){
                continue;//subfolders hold no picture
            }
            File output=new File(path+"/output/");
            // ImageIO.read returns null for a file it cannot decode, so the getHeight call below
            // throws NullPointerException and the folder dialog handler runs.
            BufferedImage img = ImageIO.read(list[x]);
            output.mkdir();
            int h=img.getHeight();
            int w=img.getWidth();
            System.out.println("Height:"+h+" "+"Width:"+w);
            System.out.println("Pixels:"+h*w);
            System.out.println("Processing........");
            Date date=new Date();
            BufferedWriter writer = new BufferedWriter(new FileWriter(path+"/output/"+list[x].getName()+".txt"));
            char graychar[]={(char)0,' ','.',';','+','*','$','&','#',};
            for (int i=0;i<h;i++){

            for (int j=0;j<w;j++){
                int rgb=img.getRGB(j, i);
                double r = (rgb&0xFF0000) >> 16;  
                double g = (rgb&0xFF00) >> 8;
                double b = (rgb&0xFF);  
                // Weighted luminance in the range 0 to 255; for example, mid gray 128,128,128
                // gives t = 128, which falls in the fourth band and writes '+', while white writes
                // a space and black writes '#'.
                double t = r * 0.299 + g * 0.587 + b * 0.114;
                // brightness split into eight bands of 255/8, lightest first
                if(t<=255&&t>=223.125){writer.write(graychar[1]);}
                          else if(t<223.125&&t>=191.25){writer.write(graychar[2]);}
                          else if(t<191.25&&t>=159.375){writer.write(graychar[3]);}
                          else if(t<159.375&&t>=127.5){writer.write(graychar[4]);}
                          else if(t<127.5&&t>=95.625){writer.write(graychar[5]);}
                          else if(t<95.625&&t>=63.75){writer.write(graychar[6]);}
                          else if(t<63.75&&t>=31.875){writer.write(graychar[7]);}
                          else{writer.write(graychar[8]);}
            }
            writer.newLine();
            writer.flush();
            }
            writer.close();
            System.out.println("-----------------------------------");
            Date date2=new Date();
            System.out.println("Time:"+(date2.getTime()-date.getTime())+"ms");
            System.out.println("OK");
            counter++;
            System.out.println(count);
            Date all2=new Date();
            totaltime=all2.getTime()-all1.getTime();
            }
        } catch (IOException e) {
        	System.out.println("Can't read input file!");
        	ErrorDialog();
        }
        catch(NullPointerException pe){
        	System.out.println("NullPointerException");
        	NullPointerDialog();
        }
        catch(Exception e){
        	ExceptionDialog(e);
        }
        finally{//finally不管有没有异常抛出都执行
        	System.out.println("Total Time:"+totaltime+"ms");
        	CompleteDialog(totaltime,counter);
        }
    }
}
