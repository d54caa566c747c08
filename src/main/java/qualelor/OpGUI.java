package qualelor;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * One listener serves both buttons and all menu items, dispatching on the action command. Each
 * label must stay identical to the string compared in actionPerformed. "Clear Binary Fields" is
 * both a button and a menu item, so both share one branch.
 */
public class OpGUI extends JFrame implements ActionListener{

    //User objects
    private JButton clearButton, findButton;
    private JTextField opcodeTextField;
    private JTextField bin1TextField, bin2TextField, bin3TextField, bin4TextField;
    private JTextField instrTextField;
    private JTextArea instrtextArea, abouttextArea;
    private JFrame aboutFrame;
    private JLabel binLabel, opcodeLabel;
    private JMenu file, help;
    private JMenuItem item1, item2, item3;
    private JMenuBar menuBar;
    private JPanel inframewin1, inframewin2; //Separate JPanels to place the
                                             //the TextField objects.

    //Exception Fields
    private int exceptioncheck;
    
    public OpGUI() {
	//Standard constructor. Creates the frame and sets the appropriate parameters.
	super("MIPsFinder - MIPS Instruction Finder (*beta)");
	//Set the size of the frame to 600 x 350 pixels.
	setSize(600, 350);
	//Set the layout to grid form.
	setLayout(new GridLayout(5, 1));
	//Make sure the frame is centered to the screen.
	setLocationRelativeTo(null);
	//Set the default-close-operation.
	setDefaultCloseOperation(EXIT_ON_CLOSE);
	//Set up the inframewin panels.
	inframewin1 = new JPanel();
	inframewin1.setSize(600, 150);
	inframewin2 = new JPanel();
	inframewin2.setSize(600, 150);

 	//Create the JMenu and related objects.
	file = new JMenu("File");
	help = new JMenu("Help");
	item1 = new JMenuItem("Reset All Fields");
	item1.addActionListener(this);
	item2 = new JMenuItem("Clear Binary Fields");
	item2.addActionListener(this);
	item3 = new JMenuItem("About MIPsFinder");
	item3.addActionListener(this);
	file.add(item1);
	file.add(item2);
	help.add(item3);
	menuBar = new JMenuBar();
	menuBar.add(file);
	menuBar.add(help);
	setJMenuBar(menuBar);
	
	//Set up About frame and related objects.
	aboutFrame = new JFrame("About MIPsFinder");
	aboutFrame.setSize(300,285);
	aboutFrame.setLocationRelativeTo(this);
	abouttextArea = new JTextArea(300, 285);
	abouttextArea.setBackground(Color.lightGray);
	abouttextArea.setEditable(false);
	abouttextArea.append("\n   MIPsFinder\n   -===----===-\n\n   Version: *Beta\n   April 14, 2010\n\n"+
			     "   Developed by: Jordan Example!\n\n"+
			     "   ***MIPsFinder is a reference program which\n"+
			     "        allows a user to find a MIPS instruction from\n"+
			     "        a corresponding 32-bit binary number.\n\n\n"+
			     "   2010 Jordan Example\n");
	aboutFrame.add(abouttextArea);
	
	instrtextArea = new JTextArea(600, 350);
	instrtextArea.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
	instrtextArea.setBorder(BorderFactory.createLineBorder(Color.black));
	instrtextArea.setEditable(false);
	instrTextField = new JTextField(19);
	instrTextField.add(instrtextArea);
	instrtextArea.setRows(1);
	//Build the JLabel menu.
	binLabel =  new JLabel("32-bit Binary Number");
	inframewin1.add(binLabel);
	//Build the Binary Textfield.
	bin1TextField = new JTextField(8);
	inframewin1.add(bin1TextField);
	bin2TextField = new JTextField(8);
	inframewin1.add(bin2TextField);
	bin3TextField = new JTextField(8);
	inframewin1.add(bin3TextField);
	bin4TextField = new JTextField(8);
	inframewin1.add(bin4TextField);
	//Build the second JLabel menu
	opcodeLabel = new JLabel("Opcode Type");
	inframewin2.add(opcodeLabel);
	opcodeTextField = new JTextField(24);
	opcodeTextField.setBackground(Color.white);
	opcodeTextField.setEditable(false);
	inframewin2.add(opcodeTextField);
	//Create a custom PrintStream and send it to the JTextArea object.
	PrintStream out = new PrintStream(new TextAreaOutputStream(instrtextArea));
	// The decoder classes print their result instead of returning it. Redirecting both streams is
	// how that text reaches instrtextArea, so this must happen before any Find It! press.
	System.setOut(out);
	System.setErr(out);
	//Add the panels, the output area and the button objects.
	add(inframewin1);
	add(inframewin2);
	add(instrtextArea);
	clearButton = new JButton("Clear Binary Fields");
	clearButton.addActionListener(this);
	add(clearButton);
	findButton = new JButton("Find It!"); //Used to start the searching process.
        findButton.addActionListener(this);
	add(findButton);
	//Make the frame visible.
	inframewin1.setVisible(true);
	inframewin2.setVisible(true);
	setVisible(true);
    }
    
    public void actionPerformed(ActionEvent e) {
	//Used for the Clear Button and Find Button objects and the Menu Bar.
	//Uses exceptions with custom messages to test what the user has entered in the boxes.
	try {
	    // For these buttons and menu items the action command is their label text.
	    if(e.getActionCommand().equals("About MIPsFinder")) {
		aboutFrame.setVisible(true);
	    } else if (e.getActionCommand().equals("Reset All Fields")){
		//This option clears the text from all fields.
		bin1TextField.setText("");
		bin2TextField.setText("");
		bin3TextField.setText("");
		bin4TextField.setText("");
		instrtextArea.setText("");
		opcodeTextField.setText("");
	    } else if(e.getActionCommand().equals("Clear Binary Fields")) {
		bin1TextField.setText("");
		bin2TextField.setText("");
		bin3TextField.setText("");
		bin4TextField.setText("");
	    } else if (e.getActionCommand().equals("Find It!")) {
		// Old results are cleared first, so a failed check leaves no stale instruction on screen.
		opcodeTextField.setText("");
		instrtextArea.setText("");
		//This method will use the entered binary portions to determine
		//how each portion will be evaluated.
		String binarynum = null;
		//Check to see what the user has entered in the bin1 field.
		String bin1 = bin1TextField.getText();
		String bin2 = bin2TextField.getText();
		String bin3 = bin3TextField.getText();
		String bin4 = bin4TextField.getText();
		// Each field must be exactly 8 characters of '0' or '1'. Fields are checked in order, and
		// only the first bad one gets a message. The message replaces the user's text and is not 8
		// bits, so the field must be cleared before the next try.
		if(bin1.equals("") || bin1.length()!= 8) {
		    //check to see if the field is empty first,
		    //then check it's length.
		    exceptioncheck = 1;
		    throw new Exception(" Enter 8-bit #!");
		} else {
		    //Check characters in bin1.
		    for(int i = 0; i<8; i++) {
			if(bin1.charAt(i) == '1' || bin1.charAt(i) == '0') {
			    continue;
			} else {
			    exceptioncheck = 1;
			    throw new Exception("Enter 0s or 1s!");
			}
		    }
		}
		//Check to see what the user has entered in the bin2 field.
		if(bin2.equals("") || bin2.length()!=8) {
		    //check to see if the field is empty first,
		    //then check it's length.
		    exceptioncheck = 2;
		    throw new Exception(" Enter 8-bit #!");
		} else {
		    //Check characters in bin2
		    for(int i = 0; i<8; i++) {
			if(bin2.charAt(i) == '1' || bin2.charAt(i) == '0') {
			    continue;
			} else {
			    exceptioncheck = 2;
			    throw new Exception("Enter 0s or 1s!");
			}
		    }
		}
		//Check to see what the user has entered in the bin3 field.
		if(bin3.equals("") || bin3.length()!=8) {
		    //check to see if the field is empty first,
		    //then check it's length.
		    exceptioncheck = 3;
		    throw new Exception(" Enter 8-bit #!");
		} else {
		    //Check characters in bin3
		    for(int i = 0; i<8; i++) {
			if(bin3.charAt(i) == '1' || bin3.charAt(i) == '0') {
			    continue;
			} else {
			    exceptioncheck = 3;
			    throw new Exception("Enter 0s or 1s!");
			}
		    }
		}
		//Check to see what the user has entered in the bin4 field.
		if(bin4.equals("") || bin4.length()!=8) {
		    //check to see if the field is empty first,
		    //then check it's length.
		    exceptioncheck = 4;
		    throw new Exception(" Enter 8-bit #!");
		} else {
		    //Check characters in bin4.
		    for(int i = 0; i<8; i++) {
			if(bin4.charAt(i) == '1' || bin4.charAt(i) == '0') {
			    continue;
			} else {
			    exceptioncheck = 4;
			    throw new Exception("Enter 0s or 1s!");
			}
		    }
		}
		//Assemble the String of binary numbers.
		binarynum = bin1+bin2+bin3+bin4;
		if(binarynum.length() != 32) {
		    exceptioncheck = 5;
		    throw new Exception("\n\t\tPlease enter a 32-bit binary number!");
		}
		//Create an opcode object. This will find the opcode type.
		opcodeTextField.setText("\t");
		// Only valid 32-character bit strings reach here, which Opcodes and the decoders rely on.
		Opcodes myopcode = new Opcodes(binarynum);
		// getOpcode returns only these three strings. "itype" is the catch-all, so unknown opcodes
		// go to Itype, which prints "Instruction Not Found!!!".
		if(myopcode.getOpcode().equals("rtype")) {
		    opcodeTextField.setText("\tR-Type");
		    // This padding is set just before the decoder prints, so it positions the instruction
		    // text. The other two branches differ only in the amount of padding.
		    instrtextArea.setText("\n\t\t                        ");
		    Rtype newval = new Rtype(myopcode.getParameters());
		    newval.getInstruction();
		} else if (myopcode.getOpcode().equals("jtype")) {
		    opcodeTextField.setText("\tJ-Type");
		    instrtextArea.setText("\n\t\t                               ");
		    Jtype myval = new Jtype(myopcode.getOpcodeNum(), myopcode.getParameters());
		    myval.getInstruction();
		} else if (myopcode.getOpcode().equals("itype")) {
		    opcodeTextField.setText("\tI-Type");
		    instrtextArea.setText("\n\t\t                    ");
		    Itype ourval = new Itype(myopcode.getOpcodeNum(), myopcode.getParameters());
		    ourval.getInstruction();
		}
	    }
	} catch (Exception exp) {
	    //Ask the user for what is missing or what needs to be adjusted.
	    if (exceptioncheck == 1) {
		bin1TextField.setText(exp.getMessage());
	    } else if (exceptioncheck == 2) {
		bin2TextField.setText(exp.getMessage());
	    } else if (exceptioncheck == 3) {
		bin3TextField.setText(exp.getMessage());
	    } else if (exceptioncheck == 4) {
		bin4TextField.setText(exp.getMessage());
	    } else if (exceptioncheck == 5) {
		instrtextArea.setText(exp.getMessage());
	    }
	}
	
    }
    

}//End of class OpGUI..
