package qualelor;

import java.io.OutputStream;

import javax.swing.JTextArea;

/**
 * Appends every byte written to it to a JTextArea, after the text already there. OpGUI wraps it in
 * a PrintStream and sets it as System.out, so what the decoders print lands in its output area.
 */
public class TextAreaOutputStream extends OutputStream {

    private JTextArea textArea;

    public void write(int b) {
	//Add the character to the end of the text area.
	textArea.append(String.valueOf((char) b));
    }

    public TextAreaOutputStream(JTextArea textArea) {
	//Standard constructor.
	this.textArea = textArea;
    }
}
