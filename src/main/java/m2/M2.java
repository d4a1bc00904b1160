/*
 * Runs a Swing window for finding and opening a solution PDF by chapter, exercise letter and
 * question number. declareNames fills a fixed list of file names. getFiles takes the paper prefix
 * and an ordered list of chapter codes from that list, and editXS turns the codes into the labels
 * shown in the list. When the button is pressed, the selected list index is mapped back to a
 * chapter code and a file name is built from the fields. open checks that name against the list,
 * copies the bundled resource next to the code location, opens it with the desktop handler and
 * records it. The window-closing handler deletes every recorded copy before the program exits.
 */
package m2;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;

public class M2 extends JFrame {

    /**
     * Keeps the decoded code-source location up to and including its last '/', so copied PDFs are
     * written next to the jar. For a class directory, whose location ends in '/', this is the
     * directory itself. URLDecoder.decode with a charset name can throw
     * UnsupportedEncodingException, and the constructor's IOException clause covers that for this
     * initializer.
     */
    String path = URLDecoder.decode(this.getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "utf-8").substring(0, URLDecoder.decode(this.getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "utf-8").lastIndexOf('/') + 1);
    /**
     * Holds each copied file in the order it was opened. The window-closing handler reads slots 0
     * to num-1 to delete them.
     */
    File[] pdfFiles = new File[621];
    /**
     * Both the next free slot in pdfFiles and the number of slots the close handler visits.
     */
    int num = 0;
    /**
     * Chapter codes as strings, in the order they first appear in names. The list's entries are
     * built from this list in the same order, so a list index is also an index into this list.
     */
    ArrayList chapters = new ArrayList();
    int x;
    JList list;
    /**
     * ex holds the exercise letter and nu holds the question number. Both are read when the button
     * builds a file name.
     */
    JTextField ex, nu;
    /**
     * Display labels parallel to chapters, rebuilt by editXS. They become the JList model.
     */
    Object[] xs;
    /**
     * Set only when a chapter token starts with "mex". The button turns code "24" back into this
     * token.
     */
    String MEX;
    /**
     * Every file name that open accepts. It also supplies the paper prefix and chapter codes read
     * by getFiles.
     */
    ArrayList names = new ArrayList();
    JLabel exLabel = new JLabel("Ex name  :");
    JLabel nuLabel = new JLabel("Q  number:");
    /**
     * The text before the first '_' of the first name, for example "fp2". It is used as the prefix
     * of every built file name and, in upper case, in the window title.
     */
    String paperName;

    /**
     * Appends the 485 names grouped by chapter token, and getFiles depends on that grouping.
     * Inside a chapter the order is string order (1, 10, 11, 2), which is harmless because open
     * only tests membership. Each call appends the whole set again, and getFiles calls this once.
     */
    public void declareNames() {
        names.add("fp2_1_a_1.pdf");
        names.add("fp2_1_a_10.pdf");
        names.add("fp2_1_a_11.pdf");
        names.add("fp2_1_a_12.pdf");
        names.add("fp2_1_a_13.pdf");
        names.add("fp2_1_a_14.pdf");
        names.add("fp2_1_a_15.pdf");
        names.add("fp2_1_a_2.pdf");
        names.add("fp2_1_a_3.pdf");
        names.add("fp2_1_a_4.pdf");
        names.add("fp2_1_a_5.pdf");
        names.add("fp2_1_a_6.pdf");
        names.add("fp2_1_a_7.pdf");
        names.add("fp2_1_a_8.pdf");
        names.add("fp2_1_a_9.pdf");
        names.add("fp2_1_b_1.pdf");
        names.add("fp2_1_b_10.pdf");
        names.add("fp2_1_b_2.pdf");
        names.add("fp2_1_b_3.pdf");
        names.add("fp2_1_b_4.pdf");
        names.add("fp2_1_b_5.pdf");
        names.add("fp2_1_b_6.pdf");
        names.add("fp2_1_b_7.pdf");
        names.add("fp2_1_b_8.pdf");
        names.add("fp2_1_b_9.pdf");
        names.add("fp2_1_c_1.pdf");
        names.add("fp2_1_c_2.pdf");
        names.add("fp2_1_c_3.pdf");
        names.add("fp2_1_c_4.pdf");
        names.add("fp2_1_c_5.pdf");
        names.add("fp2_1_c_6.pdf");
        names.add("fp2_1_c_7.pdf");
        names.add("fp2_1_c_8.pdf");
        names.add("fp2_1_c_9.pdf");
        names.add("fp2_2_a_1.pdf");
        names.add("fp2_2_a_2.pdf");
        names.add("fp2_2_a_3.pdf");
        names.add("fp2_2_a_4.pdf");
        names.add("fp2_2_a_5.pdf");
        names.add("fp2_2_a_6.pdf");
        names.add("fp2_2_a_7.pdf");
        names.add("fp2_3_a_1.pdf");
        names.add("fp2_3_a_2.pdf");
        names.add("fp2_3_a_3.pdf");
        names.add("fp2_3_a_4.pdf");
        names.add("fp2_3_a_5.pdf");
        names.add("fp2_3_a_6.pdf");
        names.add("fp2_3_b_1.pdf");
        names.add("fp2_3_b_2.pdf");
        names.add("fp2_3_b_3.pdf");
        names.add("fp2_3_c_1.pdf");
        names.add("fp2_3_c_2.pdf");
        names.add("fp2_3_c_3.pdf");
        names.add("fp2_3_c_4.pdf");
        names.add("fp2_3_d_1.pdf");
        names.add("fp2_3_d_2.pdf");
        names.add("fp2_3_d_3.pdf");
        names.add("fp2_3_d_4.pdf");
        names.add("fp2_3_d_5.pdf");
        names.add("fp2_3_d_6.pdf");
        names.add("fp2_3_d_7.pdf");
        names.add("fp2_3_e_1.pdf");
        names.add("fp2_3_e_2.pdf");
        names.add("fp2_3_e_3.pdf");
        names.add("fp2_3_e_4.pdf");
        names.add("fp2_3_e_5.pdf");
        names.add("fp2_3_e_6.pdf");
        names.add("fp2_3_e_7.pdf");
        names.add("fp2_3_f_1.pdf");
        names.add("fp2_3_f_10.pdf");
        names.add("fp2_3_f_11.pdf");
        names.add("fp2_3_f_12.pdf");
        names.add("fp2_3_f_13.pdf");
        names.add("fp2_3_f_14.pdf");
        names.add("fp2_3_f_15.pdf");
        names.add("fp2_3_f_16.pdf");
        names.add("fp2_3_f_17.pdf");
        names.add("fp2_3_f_2.pdf");
        names.add("fp2_3_f_3.pdf");
        names.add("fp2_3_f_4.pdf");
        names.add("fp2_3_f_5.pdf");
        names.add("fp2_3_f_6.pdf");
        names.add("fp2_3_f_7.pdf");
        names.add("fp2_3_f_8.pdf");
        names.add("fp2_3_f_9.pdf");
        names.add("fp2_3_g_1.pdf");
        names.add("fp2_3_g_2.pdf");
        names.add("fp2_3_g_3.pdf");
        names.add("fp2_3_g_4.pdf");
        names.add("fp2_3_g_5.pdf");
        names.add("fp2_3_g_6.pdf");
        names.add("fp2_3_h_1.pdf");
        names.add("fp2_3_h_10.pdf");
        names.add("fp2_3_h_11.pdf");
        names.add("fp2_3_h_12.pdf");
        names.add("fp2_3_h_13.pdf");
        names.add("fp2_3_h_14.pdf");
        names.add("fp2_3_h_15.pdf");
        names.add("fp2_3_h_16.pdf");
        names.add("fp2_3_h_2.pdf");
        names.add("fp2_3_h_3.pdf");
        names.add("fp2_3_h_4.pdf");
        names.add("fp2_3_h_5.pdf");
        names.add("fp2_3_h_6.pdf");
        names.add("fp2_3_h_7.pdf");
        names.add("fp2_3_h_8.pdf");
        names.add("fp2_3_h_9.pdf");
        names.add("fp2_3_i_1.pdf");
        names.add("fp2_3_i_10.pdf");
        names.add("fp2_3_i_11.pdf");
        names.add("fp2_3_i_12.pdf");
        names.add("fp2_3_i_13.pdf");
        names.add("fp2_3_i_14.pdf");
        names.add("fp2_3_i_15.pdf");
        names.add("fp2_3_i_16.pdf");
        names.add("fp2_3_i_17.pdf");
        names.add("fp2_3_i_2.pdf");
        names.add("fp2_3_i_3.pdf");
        names.add("fp2_3_i_4.pdf");
        names.add("fp2_3_i_5.pdf");
        names.add("fp2_3_i_6.pdf");
        names.add("fp2_3_i_7.pdf");
        names.add("fp2_3_i_8.pdf");
        names.add("fp2_3_i_9.pdf");
        names.add("fp2_4_a_1.pdf");
        names.add("fp2_4_a_10.pdf");
        names.add("fp2_4_a_11.pdf");
        names.add("fp2_4_a_12.pdf");
        names.add("fp2_4_a_13.pdf");
        names.add("fp2_4_a_14.pdf");
        names.add("fp2_4_a_2.pdf");
        names.add("fp2_4_a_3.pdf");
        names.add("fp2_4_a_4.pdf");
        names.add("fp2_4_a_5.pdf");
        names.add("fp2_4_a_6.pdf");
        names.add("fp2_4_a_7.pdf");
        names.add("fp2_4_a_8.pdf");
        names.add("fp2_4_a_9.pdf");
        names.add("fp2_4_b_1.pdf");
        names.add("fp2_4_b_2.pdf");
        names.add("fp2_4_b_3.pdf");
        names.add("fp2_4_b_4.pdf");
        names.add("fp2_4_b_5.pdf");
        names.add("fp2_4_b_6.pdf");
        names.add("fp2_4_b_7.pdf");
        names.add("fp2_4_b_8.pdf");
        names.add("fp2_4_c_1.pdf");
        names.add("fp2_4_c_10.pdf");
        names.add("fp2_4_c_11.pdf");
        names.add("fp2_4_c_12.pdf");
        names.add("fp2_4_c_13.pdf");
        names.add("fp2_4_c_14.pdf");
        names.add("fp2_4_c_2.pdf");
        names.add("fp2_4_c_3.pdf");
        names.add("fp2_4_c_4.pdf");
        names.add("fp2_4_c_5.pdf");
        names.add("fp2_4_c_6.pdf");
        names.add("fp2_4_c_7.pdf");
        names.add("fp2_4_c_8.pdf");
        names.add("fp2_4_c_9.pdf");
        names.add("fp2_4_d_1.pdf");
        names.add("fp2_4_d_10.pdf");
        names.add("fp2_4_d_2.pdf");
        names.add("fp2_4_d_3.pdf");
        names.add("fp2_4_d_4.pdf");
        names.add("fp2_4_d_5.pdf");
        names.add("fp2_4_d_6.pdf");
        names.add("fp2_4_d_7.pdf");
        names.add("fp2_4_d_8.pdf");
        names.add("fp2_4_d_9.pdf");
        names.add("fp2_4_e_1.pdf");
        names.add("fp2_4_e_10.pdf");
        names.add("fp2_4_e_11.pdf");
        names.add("fp2_4_e_12.pdf");
        names.add("fp2_4_e_13.pdf");
        names.add("fp2_4_e_14.pdf");
        names.add("fp2_4_e_15.pdf");
        names.add("fp2_4_e_16.pdf");
        names.add("fp2_4_e_17.pdf");
        names.add("fp2_4_e_18.pdf");
        names.add("fp2_4_e_2.pdf");
        names.add("fp2_4_e_3.pdf");
        names.add("fp2_4_e_4.pdf");
        names.add("fp2_4_e_5.pdf");
        names.add("fp2_4_e_6.pdf");
        names.add("fp2_4_e_7.pdf");
        names.add("fp2_4_e_8.pdf");
        names.add("fp2_4_e_9.pdf");
        names.add("fp2_5_a_1.pdf");
        names.add("fp2_5_a_10.pdf");
        names.add("fp2_5_a_2.pdf");
        names.add("fp2_5_a_3.pdf");
        names.add("fp2_5_a_4.pdf");
        names.add("fp2_5_a_5.pdf");
        names.add("fp2_5_a_6.pdf");
        names.add("fp2_5_a_7.pdf");
        names.add("fp2_5_a_8.pdf");
        names.add("fp2_5_a_9.pdf");
        names.add("fp2_5_b_1.pdf");
        names.add("fp2_5_b_10.pdf");
        names.add("fp2_5_b_2.pdf");
        names.add("fp2_5_b_3.pdf");
        names.add("fp2_5_b_4.pdf");
        names.add("fp2_5_b_5.pdf");
        names.add("fp2_5_b_6.pdf");
        names.add("fp2_5_b_7.pdf");
        names.add("fp2_5_b_8.pdf");
        names.add("fp2_5_b_9.pdf");
        names.add("fp2_5_c_1.pdf");
        names.add("fp2_5_c_10.pdf");
        names.add("fp2_5_c_2.pdf");
        names.add("fp2_5_c_3.pdf");
        names.add("fp2_5_c_4.pdf");
        names.add("fp2_5_c_5.pdf");
        names.add("fp2_5_c_6.pdf");
        names.add("fp2_5_c_7.pdf");
        names.add("fp2_5_c_8.pdf");
        names.add("fp2_5_c_9.pdf");
        names.add("fp2_5_d_1.pdf");
        names.add("fp2_5_d_10.pdf");
        names.add("fp2_5_d_11.pdf");
        names.add("fp2_5_d_2.pdf");
        names.add("fp2_5_d_3.pdf");
        names.add("fp2_5_d_4.pdf");
        names.add("fp2_5_d_5.pdf");
        names.add("fp2_5_d_6.pdf");
        names.add("fp2_5_d_7.pdf");
        names.add("fp2_5_d_8.pdf");
        names.add("fp2_5_d_9.pdf");
        names.add("fp2_5_e_1.pdf");
        names.add("fp2_5_e_10.pdf");
        names.add("fp2_5_e_2.pdf");
        names.add("fp2_5_e_3.pdf");
        names.add("fp2_5_e_4.pdf");
        names.add("fp2_5_e_5.pdf");
        names.add("fp2_5_e_6.pdf");
        names.add("fp2_5_e_7.pdf");
        names.add("fp2_5_e_8.pdf");
        names.add("fp2_5_e_9.pdf");
        names.add("fp2_5_f_1.pdf");
        names.add("fp2_5_f_2.pdf");
        names.add("fp2_5_f_3.pdf");
        names.add("fp2_5_f_4.pdf");
        names.add("fp2_5_f_5.pdf");
        names.add("fp2_5_f_6.pdf");
        names.add("fp2_5_f_7.pdf");
        names.add("fp2_5_f_8.pdf");
        names.add("fp2_5_f_9.pdf");
        names.add("fp2_5_g_1.pdf");
        names.add("fp2_5_g_10.pdf");
        names.add("fp2_5_g_11.pdf");
        names.add("fp2_5_g_12.pdf");
        names.add("fp2_5_g_13.pdf");
        names.add("fp2_5_g_14.pdf");
        names.add("fp2_5_g_15.pdf");
        names.add("fp2_5_g_2.pdf");
        names.add("fp2_5_g_3.pdf");
        names.add("fp2_5_g_4.pdf");
        names.add("fp2_5_g_5.pdf");
        names.add("fp2_5_g_6.pdf");
        names.add("fp2_5_g_7.pdf");
        names.add("fp2_5_g_8.pdf");
        names.add("fp2_5_g_9.pdf");
        names.add("fp2_6_a_1.pdf");
        names.add("fp2_6_a_2.pdf");
        names.add("fp2_6_a_3.pdf");
        names.add("fp2_6_a_4.pdf");
        names.add("fp2_6_a_5.pdf");
        names.add("fp2_6_a_6.pdf");
        names.add("fp2_6_a_7.pdf");
        names.add("fp2_6_b_1.pdf");
        names.add("fp2_6_b_10.pdf");
        names.add("fp2_6_b_2.pdf");
        names.add("fp2_6_b_3.pdf");
        names.add("fp2_6_b_4.pdf");
        names.add("fp2_6_b_5.pdf");
        names.add("fp2_6_b_6.pdf");
        names.add("fp2_6_b_7.pdf");
        names.add("fp2_6_b_8.pdf");
        names.add("fp2_6_b_9.pdf");
        names.add("fp2_6_c_1.pdf");
        names.add("fp2_6_c_10.pdf");
        names.add("fp2_6_c_11.pdf");
        names.add("fp2_6_c_12.pdf");
        names.add("fp2_6_c_2.pdf");
        names.add("fp2_6_c_3.pdf");
        names.add("fp2_6_c_4.pdf");
        names.add("fp2_6_c_5.pdf");
        names.add("fp2_6_c_6.pdf");
        names.add("fp2_6_c_7.pdf");
        names.add("fp2_6_c_8.pdf");
        names.add("fp2_6_c_9.pdf");
        names.add("fp2_6_d_1.pdf");
        names.add("fp2_6_d_2.pdf");
        names.add("fp2_6_d_3.pdf");
        names.add("fp2_6_d_4.pdf");
        names.add("fp2_6_d_5.pdf");
        names.add("fp2_6_d_6.pdf");
        names.add("fp2_6_d_7.pdf");
        names.add("fp2_6_d_8.pdf");
        names.add("fp2_6_e_1.pdf");
        names.add("fp2_6_e_10.pdf");
        names.add("fp2_6_e_2.pdf");
        names.add("fp2_6_e_3.pdf");
        names.add("fp2_6_e_4.pdf");
        names.add("fp2_6_e_5.pdf");
        names.add("fp2_6_e_6.pdf");
        names.add("fp2_6_e_7.pdf");
        names.add("fp2_6_e_8.pdf");
        names.add("fp2_6_e_9.pdf");
        names.add("fp2_6_f_1.pdf");
        names.add("fp2_6_f_10.pdf");
        names.add("fp2_6_f_11.pdf");
        names.add("fp2_6_f_12.pdf");
        names.add("fp2_6_f_13.pdf");
        names.add("fp2_6_f_14.pdf");
        names.add("fp2_6_f_15.pdf");
        names.add("fp2_6_f_16.pdf");
        names.add("fp2_6_f_17.pdf");
        names.add("fp2_6_f_18.pdf");
        names.add("fp2_6_f_19.pdf");
        names.add("fp2_6_f_2.pdf");
        names.add("fp2_6_f_20.pdf");
        names.add("fp2_6_f_3.pdf");
        names.add("fp2_6_f_4.pdf");
        names.add("fp2_6_f_5.pdf");
        names.add("fp2_6_f_6.pdf");
        names.add("fp2_6_f_7.pdf");
        names.add("fp2_6_f_8.pdf");
        names.add("fp2_6_f_9.pdf");
        names.add("fp2_7_a_1.pdf");
        names.add("fp2_7_a_2.pdf");
        names.add("fp2_7_b_1.pdf");
        names.add("fp2_7_b_2.pdf");
        names.add("fp2_7_b_3.pdf");
        names.add("fp2_7_b_4.pdf");
        names.add("fp2_7_b_5.pdf");
        names.add("fp2_7_b_6.pdf");
        names.add("fp2_7_c_1.pdf");
        names.add("fp2_7_c_2.pdf");
        names.add("fp2_7_c_3.pdf");
        names.add("fp2_7_c_4.pdf");
        names.add("fp2_7_c_5.pdf");
        names.add("fp2_7_c_6.pdf");
        names.add("fp2_7_d_1.pdf");
        names.add("fp2_7_d_10.pdf");
        names.add("fp2_7_d_11.pdf");
        names.add("fp2_7_d_2.pdf");
        names.add("fp2_7_d_3.pdf");
        names.add("fp2_7_d_4.pdf");
        names.add("fp2_7_d_5.pdf");
        names.add("fp2_7_d_6.pdf");
        names.add("fp2_7_d_7.pdf");
        names.add("fp2_7_d_8.pdf");
        names.add("fp2_7_d_9.pdf");
        names.add("fp2_7_e_1.pdf");
        names.add("fp2_7_e_2.pdf");
        names.add("fp2_7_e_3.pdf");
        names.add("fp2_7_e_4.pdf");
        names.add("fp2_7_e_5.pdf");
        names.add("fp2_7_e_6.pdf");
        names.add("fp2_7_f_1.pdf");
        names.add("fp2_7_f_10.pdf");
        names.add("fp2_7_f_2.pdf");
        names.add("fp2_7_f_3.pdf");
        names.add("fp2_7_f_4.pdf");
        names.add("fp2_7_f_5.pdf");
        names.add("fp2_7_f_6.pdf");
        names.add("fp2_7_f_7.pdf");
        names.add("fp2_7_f_8.pdf");
        names.add("fp2_7_f_9.pdf");
        names.add("fp2_rev1_a_1.pdf");
        names.add("fp2_rev1_a_10.pdf");
        names.add("fp2_rev1_a_11.pdf");
        names.add("fp2_rev1_a_12.pdf");
        names.add("fp2_rev1_a_13.pdf");
        names.add("fp2_rev1_a_14.pdf");
        names.add("fp2_rev1_a_15.pdf");
        names.add("fp2_rev1_a_16.pdf");
        names.add("fp2_rev1_a_17.pdf");
        names.add("fp2_rev1_a_18.pdf");
        names.add("fp2_rev1_a_19.pdf");
        names.add("fp2_rev1_a_2.pdf");
        names.add("fp2_rev1_a_20.pdf");
        names.add("fp2_rev1_a_21.pdf");
        names.add("fp2_rev1_a_22.pdf");
        names.add("fp2_rev1_a_23.pdf");
        names.add("fp2_rev1_a_24.pdf");
        names.add("fp2_rev1_a_25.pdf");
        names.add("fp2_rev1_a_26.pdf");
        names.add("fp2_rev1_a_27.pdf");
        names.add("fp2_rev1_a_28.pdf");
        names.add("fp2_rev1_a_29.pdf");
        names.add("fp2_rev1_a_3.pdf");
        names.add("fp2_rev1_a_30.pdf");
        names.add("fp2_rev1_a_31.pdf");
        names.add("fp2_rev1_a_32.pdf");
        names.add("fp2_rev1_a_33.pdf");
        names.add("fp2_rev1_a_34.pdf");
        names.add("fp2_rev1_a_35.pdf");
        names.add("fp2_rev1_a_36.pdf");
        names.add("fp2_rev1_a_37.pdf");
        names.add("fp2_rev1_a_38.pdf");
        names.add("fp2_rev1_a_39.pdf");
        names.add("fp2_rev1_a_4.pdf");
        names.add("fp2_rev1_a_40.pdf");
        names.add("fp2_rev1_a_41.pdf");
        names.add("fp2_rev1_a_42.pdf");
        names.add("fp2_rev1_a_43.pdf");
        names.add("fp2_rev1_a_44.pdf");
        names.add("fp2_rev1_a_45.pdf");
        names.add("fp2_rev1_a_46.pdf");
        names.add("fp2_rev1_a_47.pdf");
        names.add("fp2_rev1_a_48.pdf");
        names.add("fp2_rev1_a_49.pdf");
        names.add("fp2_rev1_a_5.pdf");
        names.add("fp2_rev1_a_50.pdf");
        names.add("fp2_rev1_a_6.pdf");
        names.add("fp2_rev1_a_7.pdf");
        names.add("fp2_rev1_a_8.pdf");
        names.add("fp2_rev1_a_9.pdf");
        names.add("fp2_rev2_a_1.pdf");
        names.add("fp2_rev2_a_10.pdf");
        names.add("fp2_rev2_a_11.pdf");
        names.add("fp2_rev2_a_12.pdf");
        names.add("fp2_rev2_a_13.pdf");
        names.add("fp2_rev2_a_14.pdf");
        names.add("fp2_rev2_a_15.pdf");
        names.add("fp2_rev2_a_16.pdf");
        names.add("fp2_rev2_a_17.pdf");
        names.add("fp2_rev2_a_18.pdf");
        names.add("fp2_rev2_a_19.pdf");
        names.add("fp2_rev2_a_2.pdf");
        names.add("fp2_rev2_a_20.pdf");
        names.add("fp2_rev2_a_21.pdf");
        names.add("fp2_rev2_a_22.pdf");
        names.add("fp2_rev2_a_23.pdf");
        names.add("fp2_rev2_a_24.pdf");
        names.add("fp2_rev2_a_25.pdf");
        names.add("fp2_rev2_a_26.pdf");
        names.add("fp2_rev2_a_27.pdf");
        names.add("fp2_rev2_a_28.pdf");
        names.add("fp2_rev2_a_29.pdf");
        names.add("fp2_rev2_a_3.pdf");
        names.add("fp2_rev2_a_30.pdf");
        names.add("fp2_rev2_a_31.pdf");
        names.add("fp2_rev2_a_32.pdf");
        names.add("fp2_rev2_a_33.pdf");
        names.add("fp2_rev2_a_34.pdf");
        names.add("fp2_rev2_a_35.pdf");
        names.add("fp2_rev2_a_36.pdf");
        names.add("fp2_rev2_a_37.pdf");
        names.add("fp2_rev2_a_38.pdf");
        names.add("fp2_rev2_a_39.pdf");
        names.add("fp2_rev2_a_4.pdf");
        names.add("fp2_rev2_a_40.pdf");
        names.add("fp2_rev2_a_41.pdf");
        names.add("fp2_rev2_a_42.pdf");
        names.add("fp2_rev2_a_43.pdf");
        names.add("fp2_rev2_a_44.pdf");
        names.add("fp2_rev2_a_45.pdf");
        names.add("fp2_rev2_a_46.pdf");
        names.add("fp2_rev2_a_47.pdf");
        names.add("fp2_rev2_a_48.pdf");
        names.add("fp2_rev2_a_49.pdf");
        names.add("fp2_rev2_a_5.pdf");
        names.add("fp2_rev2_a_50.pdf");
        names.add("fp2_rev2_a_51.pdf");
        names.add("fp2_rev2_a_52.pdf");
        names.add("fp2_rev2_a_53.pdf");
        names.add("fp2_rev2_a_54.pdf");
        names.add("fp2_rev2_a_55.pdf");
        names.add("fp2_rev2_a_56.pdf");
        names.add("fp2_rev2_a_57.pdf");
        names.add("fp2_rev2_a_58.pdf");
        names.add("fp2_rev2_a_59.pdf");
        names.add("fp2_rev2_a_6.pdf");
        names.add("fp2_rev2_a_60.pdf");
        names.add("fp2_rev2_a_61.pdf");
        names.add("fp2_rev2_a_62.pdf");
        names.add("fp2_rev2_a_63.pdf");
        names.add("fp2_rev2_a_64.pdf");
        names.add("fp2_rev2_a_7.pdf");
        names.add("fp2_rev2_a_8.pdf");
        names.add("fp2_rev2_a_9.pdf");
    }
    /**
     * Created when the field is initialised, before init runs, so the key listeners on the list
     * and text fields can call doClick on it whatever order the add methods run in.
     */
    final JButton btn = new JButton("Go!");


    /**
     * init must finish first, because getFiles inside it sets paperName, which the title needs.
     * For example, "fp2" becomes "FP2" in the title.
     */
    public M2() throws InterruptedException, IOException, ParseException {

        init();
        this.setTitle(paperName.toUpperCase() + " Solution Bank  - "
                + "Pat Example"
                + " " + "v"
                + "3.141592653589793238462643383279502884197169399375105820974944592307816406286208"
                + "998628034825342117067982148086513282306647093844609550582231725359408128481117450284102"
                + "701938521105559644622948954930381964428810975665933446128475648233");
    }

    /**
     * All of the setup happens in the constructor, so creating the frame is enough to show it and
     * start handling events.
     */
    public static void main(String[] args) throws IOException, InterruptedException, ParseException {
        new M2();
    }

    /**
     * Needs getFiles to have run, because editXS sizes xs from chapters and the list height
     * depends on the chapter count.
     */
    public void addlist() {

        editXS();
        list = new JList(xs);
        list.setVisible(true);
        // The first entry is selected before the selection listener is added, so that listener
        // does not run for it, and the exercise field starts out visible.
        list.setSelectedIndex(0);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Gives each row 19 pixels. With the shown names there are nine codes (1 to 7, 21 and 22),
        // so the list is 171 pixels tall.
        list.setBounds(10, 10, 120, 19 * chapters.size());
        // Reacts by label text rather than by index, so the label wording in editXS must keep
        // these prefixes.
        list.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                String label = list.getSelectedValue().toString();
                // Every review name in the list uses exercise letter "a", so the field is forced
                // to "A" and hidden. The button lowercases it into "_a_". If this were removed, a
                // leftover letter such as "C" would build a name that is not in the list.
                if (label.startsWith("Review") || label.startsWith("Practice")) {
                    ex.setText("A");
                    ex.setVisible(false);
                    exLabel.setVisible(false);
                } else {
                    ex.setVisible(true);
                    exLabel.setVisible(true);

                }
            }
        });
        // Enter or Space on the list acts like pressing Go!, so the user can choose and open
        // without the mouse.
        list.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
                    btn.doClick();
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        add(list);
    }

    /**
     * Turns a built file name into an open document. It rejects unknown names, copies the bundled
     * resource to disk, asks the desktop to open the copy and records it for deletion on close.
     */
    public void open(String filename) throws FileNotFoundException, IOException {
        // The membership test against names is the only check before the resource lookup. A name
        // that passes is expected to exist under pdfs on the class path.
        if (!names.contains(filename)) {
            JOptionPane.showMessageDialog(null, "doesn't exist\nIf it is there in the text book please email me so I can include it author@mail.example");
            return;
        }
        System.out.println(filename);
        // A relative resource name resolves against this class's package, so files are read from
        // m2/pdfs on the class path.
        // The copy goes beside the jar so the desktop viewer can open a real file. An existing
        // file of the same name is overwritten. Both streams are closed even when the copy fails.
        try (InputStream is = this.getClass().getResourceAsStream("pdfs/" + filename);
                OutputStream os = new FileOutputStream(path + filename)) {

            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at the end of the stream, which ends the loop. Only the bytes read
            // in each pass are written, so a short final read does not copy stale buffer data.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        }

        // The copy is recorded even when the desktop cannot open it, so it is still deleted on
        // close. Opening the same name twice fills two slots that point at the same file.
        pdfFiles[num] = new File(path + filename);
        // The open step is skipped quietly when the copy is missing or the platform has no desktop
        // support. No message is shown in that case.
        if (pdfFiles[num].exists()) {
            if (Desktop.isDesktopSupported()) {
                Desktop.getDesktop().open(pdfFiles[num]);
            }
        }
        // num is incremented after each successful copy, which keeps slots 0 to num-1 filled for
        // the close handler.
        num++;
    }

    /**
     * Places the button and wires it so that both a click and a key press on it run the lookup.
     */
    public void addBtn() {
        btn.setBounds(170, 110, 100, 50);

        btn.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Any key pressed while the button has focus triggers it, not only Enter or Space.
                btn.doClick();
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        // Builds the file name as paperName_chapter_letter_number.pdf and passes it to open.
        btn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Reads the code from chapters at the selected index rather than the label. This
                // works because xs and chapters share their order.
                String chName = chapters.get(list.getSelectedIndex()).toString();
                // The mask stores an upper-case letter, but the file names use lower case. For
                // example, Chapter 3 with "F" and "12" gives "fp2_3_f_12.pdf".
                String exChar = ex.getText().toLowerCase();
                // Codes 21 to 24 stand in for the non-numeric tokens that getFiles replaced. These
                // checks undo that mapping, so "Review Exercise 1" with question 7 gives
                // "fp2_rev1_a_7.pdf".
                if (chName.equals("21")) {
                    chName = "rev1";
                }
                if (chName.equals("22")) {
                    chName = "rev2";
                }
                if (chName.equals("23")) {
                    chName = "rev3";
                }
                if (chName.equals("24")) {
                    chName = MEX;
                }
                // The question number is used exactly as typed, so "07" would not match a name
                // stored as "7".
                try {
                    open(paperName + "_" + chName + "_" + exChar + "_" + nu.getText() + ".pdf");
                } catch (IOException ex) {
                    // Inside this catch, ex refers to the IOException, not the exercise text
                    // field. The copy or open error message is shown to the user.
                    JOptionPane.showMessageDialog(null, ex.getMessage());
                }
            }
        });
        add(btn);
    }

    /**
     * Creates the two input fields and their labels and places them. It must run before addlist,
     * whose selection listener uses ex and exLabel.
     */
    public void addtxtfields() throws ParseException {

        // The mask "U" allows exactly one character and converts letters to upper case, so the
        // field always holds a single letter.
        ex = new JFormattedTextField(new MaskFormatter("U"));
        ex.setText("A");
        nu = new JTextField();
        ((AbstractDocument) nu.getDocument()).setDocumentFilter(new NumericDocumentFilter());
        // Keeps the one-letter field replaceable by typing, and Space or Enter starts the lookup.
        ex.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
                // With the caret before the letter, typing proceeds normally.
                if (ex.getCaretPosition() == 0) {
                    return;
                }
                // If the single letter is selected, typing already replaces it, so nothing more is
                // done.
                if (ex.getCaretPosition() == 1) {
                    try {
                        // getSelectedText returns null when nothing is selected. The resulting
                        // exception is swallowed, and the handler falls through to the clearing
                        // step below.
                        if (ex.getSelectedText().length() == 1) {
                            return;
                        }
                    } catch (Exception ignored) {
                    }
                }
                // a new letter replaces the current one
                if (Character.isLetter(e.getKeyChar()) && ex.getText().length() != 0) {
                    ex.setText("");
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER) {
                    btn.doClick();
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        // Space or Enter in the number field starts the lookup, matching the exercise field and
        // the list.
        nu.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER) {
                    btn.doClick();
                    nu.setText(nu.getText());
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        // Selecting the whole number when the field gains focus lets a newly typed number replace
        // the old one.
        nu.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                // The selection is deferred until the focus event has been handled, so later caret
                // updates from that event do not clear it.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        nu.selectAll();
                    }
                });
            }

            @Override
            public void focusLost(FocusEvent e) {

            }
        });
        // With the null layout set in init, every component needs explicit bounds, or it is drawn
        // with zero size.
        ex.setBounds(250, 10, 30, 20);
        nu.setBounds(250, 50, 30, 20);
        exLabel.setBounds(170, 10, 60, 20);
        nuLabel.setBounds(170, 50, 70, 20);

        add(ex);
        add(nu);
        add(nuLabel);
        add(exLabel);
    }

    /**
     * Adds five underlined labels that act as links. The mouse handling is supplied by xx, which
     * receives each label's target address.
     */
    public void addLinks() {
        JLabel link1 = new JLabel("<html><u>Updates</u></html>");
        link1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link1.addMouseListener(new xx("http://updates.example/"));
        link1.setBounds(170, 200, 50, 13);
        link1.setForeground(Color.blue);
        add(link1);

        JLabel link2 = new JLabel("<html><u>Donate :)</u></html>");
        link2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link2.addMouseListener(new xx("http://donate.example/"));
        link2.setBounds(170, 220, 50, 13);
        link2.setForeground(Color.blue);
        add(link2);

        JLabel link3 = new JLabel("<html><u>procrastinate</u></html>");
        link3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link3.addMouseListener(new xx("http://procrastinate.example/"));
        link3.setBounds(170, 240, 120, 13);
        link3.setForeground(Color.blue);
        add(link3);

        JLabel link4 = new JLabel("<html><u>solutions.example</u></html>");
        link4.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link4.addMouseListener(new xx("http://solutions.example/"));
        link4.setBounds(170, 260, 120, 13);
        link4.setForeground(Color.blue);
        add(link4);

        JLabel link5 = new JLabel("<html><u>U found me!!</u></html>");
        link5.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link5.addMouseListener(new xx("http://hidden.example/"));
        // At x = 1100 this label lies outside the 350-pixel-wide window set in init, so it only
        // shows if the frame is widened.
        link5.setBounds(1100, 140, 120, 13);
        link5.setForeground(Color.blue);
        add(link5);
    }

    /**
     * Builds the whole window. The order of the add calls matters: fields first, because the list
     * listener uses them; getFiles before addlist, because the list is built from chapters; and
     * paperName must be set before the constructor sets the title.
     */
    public void init() throws IOException, ParseException {

        // Absolute positioning is used, so all placement comes from the setBounds calls in the add
        // methods.
        setLayout(null);
        // The frame is shown before its components are added. The later setSize calls lay it out
        // again at its final size.
        setVisible(true);

        addtxtfields();
        addBtn();
        addLinks();
        getFiles();
        addlist();

        // Starts keyboard focus on the chapter list, so arrow keys and Enter work straight away.
        list.requestFocus();
        setSize(500, 400);

        // This second call decides the final size of 350 by 320. The earlier 500 by 400 does not
        // last.
        setSize(350, 320);
        // Only the closing event does anything. It removes the copied PDFs before the program
        // ends.
        addWindowListener(new WindowListener() {
            @Override
            public void windowOpened(WindowEvent e) {
            }

            @Override
            public void windowClosing(WindowEvent e) {
                // Visits only the num slots that open filled. The exists check skips copies that
                // were already removed, including a second slot that points at the same file.
                for (int i = 0; i < num; i++) {
                    if (pdfFiles[i].exists()) {
                        pdfFiles[i].delete();
                    }
                }
                // Ends the process here, because the frame's default close operation would only
                // hide the window.
                System.exit(0);
            }

            @Override
            public void windowClosed(WindowEvent e) {

            }

            @Override
            public void windowIconified(WindowEvent e) {

            }

            @Override
            public void windowDeiconified(WindowEvent e) {

            }

            @Override
            public void windowActivated(WindowEvent e) {

            }

            @Override
            public void windowDeactivated(WindowEvent e) {

            }
        });
    }

    /**
     * Rebuilds xs with one label per chapter code at the same index. Any code not listed here
     * leaves a null entry in xs.
     */
    public void editXS() {
        xs = new Object[chapters.size()];
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).toString().equals("1")) {
                xs[i] = "Chapter 1";
            }
            if (chapters.get(i).toString().equals("2")) {
                xs[i] = "Chapter 2";
            }
            if (chapters.get(i).toString().equals("3")) {
                xs[i] = "Chapter 3";
            }
            if (chapters.get(i).toString().equals("4")) {
                xs[i] = "Chapter 4";
            }
            if (chapters.get(i).toString().equals("5")) {
                xs[i] = "Chapter 5";
            }
            if (chapters.get(i).toString().equals("6")) {
                xs[i] = "Chapter 6";
            }
            if (chapters.get(i).toString().equals("7")) {
                xs[i] = "Chapter 7";
            }
            if (chapters.get(i).toString().equals("8")) {
                xs[i] = "Chapter 8";
            }
            if (chapters.get(i).toString().equals("9")) {
                xs[i] = "Chapter 9";
            }
            if (chapters.get(i).toString().equals("10")) {
                xs[i] = "Chapter 10";
            }
            if (chapters.get(i).toString().equals("11")) {
                xs[i] = "Chapter 11";
            }
            if (chapters.get(i).toString().equals("12")) {
                xs[i] = "Chapter 12";
            }
            if (chapters.get(i).toString().equals("13")) {
                xs[i] = "Chapter 13";
            }
            // Codes 21 to 24 become review and practice labels. Their "Review" and "Practice"
            // prefixes are what the list listener checks to hide the exercise field.
            if (chapters.get(i).toString().equals("21")) {
                xs[i] = "Review Exercise 1";
            }
            if (chapters.get(i).toString().equals("22")) {
                xs[i] = "Review Exercise 2";
            }
            if (chapters.get(i).toString().equals("23")) {
                xs[i] = "Review Exercise 3";
            }
            if (chapters.get(i).toString().equals("24")) {
                xs[i] = "Practice Paper";
            }
        }
    }

    /**
     * Fills names, then derives paperName and the ordered chapter codes from them.
     */
    public void getFiles() throws IOException {

        declareNames();
        // Takes the text up to the first '_' of the first name. For "fp2_1_a_1.pdf" that is "fp2".
        paperName = names.get(0).toString().substring(0, names.get(0).toString().indexOf('_'));
        // lastChapterAdded holds the previous entry's code. It starts as null so the first entry
        // is added.
        String ch, lastChapterAdded = null;

        for (int i = 0; i < names.size(); i++) {
            // Takes the token between the first and second '_'. For "fp2_rev1_a_12.pdf", the text
            // after the first '_' is "rev1_a_12.pdf", and its first token is "rev1".
            ch = names.get(i).toString().substring(names.get(i).toString().indexOf('_') + 1).substring(0, names.get(i).toString().substring(names.get(i).toString().indexOf('_') + 1).indexOf('_'));
            // review exercises and the practice paper are stored as chapters 21 to 24
            if (ch.equals("rev1")) {
                ch = "21";
            }
            if (ch.equals("rev2")) {
                ch = "22";
            }
            if (ch.equals("rev3")) {
                ch = "23";
            }
            // Any token starting with "mex" is kept in MEX so the button can rebuild the name. It
            // is listed as code 24.
            if (ch.startsWith("mex")) {
                MEX = ch;
                ch = "24";
            }
            // The test uses the previous entry's code, not the current one. A new code is
            // therefore added on the second of its consecutive entries, and later entries are
            // skipped. With names grouped by chapter and each chapter having at least two files,
            // every code lands once, in first-appearance order: 1 to 7, then 21 and 22.
            if (!chapters.contains(lastChapterAdded)) {
                chapters.add(ch);
            }
            lastChapterAdded = ch;

        }
    }
}
