/*
 * Tests the decoder window end to end by building an OpGUI, pulling its parts out by child index,
 * typing into the four binary fields, clicking buttons and menu items, then checking the
 * opcode-type field and the output area. Each test gets a fresh window from openWindow, and
 * closeWindows disposes every frame afterwards. The find helper is the shared path most tests
 * take. The child indices tie these tests to the order in which OpGUI adds its components.
 */
package qualelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Builds the window as Main does, types into its four binary fields, presses its buttons and menu
 * items, then reads the opcode-type field and the output area.
 */
public class OpGUITest {

    private OpGUI gui;
    private JTextField[] bin = new JTextField[4];
    private JTextField opcode;
    private JTextArea output;
    private JButton clear, find;
    private JMenuBar menus;

    @Before
    public void openWindow() {
	gui = new OpGUI();
	Container pane = gui.getContentPane();
	JPanel binPanel = (JPanel) pane.getComponent(0);
	for (int i = 0; i < 4; i++) {
	    // The binary fields start at child 1 of the first panel, so field i is child i + 1.
	    bin[i] = (JTextField) binPanel.getComponent(i + 1);
	}
	opcode = (JTextField) ((JPanel) pane.getComponent(1)).getComponent(1);
	output = (JTextArea) pane.getComponent(2);
	clear = (JButton) pane.getComponent(3);
	find = (JButton) pane.getComponent(4);
	menus = gui.getJMenuBar();
    }

    @After
    public void closeWindows() {
	// Disposing every frame, not just gui, also closes any About window, so
	// aboutOpensTheAboutWindow never sees a window left over from an earlier test.
	for (Frame frame : Frame.getFrames()) {
	    frame.dispose();
	}
    }

    //Types the four space-separated fields, presses "Find It!" and returns the output.
    private String find(String word) {
	// A limit of -1 keeps empty fields. For example, " 00100010 00011000 00100000" gives four
	// fields, the first of them empty. A word with fewer than three spaces would overflow the loop
	// below.
	String[] fields = word.split(" ", -1);
	for (int i = 0; i < 4; i++) {
	    bin[i].setText(fields[i]);
	}
	find.doClick();
	// Trimming drops surrounding whitespace, such as a trailing line break, before comparing.
	return output.getText().trim();
    }

    @Test
    public void startShowsTheWindow() {
	assertTrue(gui.isShowing());
	for (JTextField field : bin) {
	    assertTrue(field.isShowing());
	}
	assertTrue(opcode.isShowing() && output.isShowing());
	assertEquals("Clear Binary Fields", clear.getText());
	assertEquals("Find It!", find.getText());
	assertEquals("File", menus.getMenu(0).getText());
	assertEquals("Help", menus.getMenu(1).getText());
    }

    @Test
    public void findItDecodesEachType() {
	// The fields here are rs=1, rt=2, rd=3 and funct 100000.
	assertEquals("add $3, $1, $2", find("00000000 00100010 00011000 00100000"));
	assertEquals("R-Type", opcode.getText().trim());
	assertEquals("addi $8, $9, -5", find("00100001 00101000 11111111 11111011"));
	assertEquals("I-Type", opcode.getText().trim());
	assertEquals("j 0x100000", find("00001000 00010000 00000000 00000000"));
	assertEquals("J-Type", opcode.getText().trim());
    }

    @Test
    public void clearBinaryFieldsEmptiesOnlyTheBinaryFields() {
	// The Clear button and File item 1 must both leave the opcode field and the output untouched.
	for (AbstractButton pressed : new AbstractButton[] {clear, menus.getMenu(0).getItem(1)}) {
	    find("00000000 00100010 00011000 00100000");
	    pressed.doClick();
	    for (JTextField field : bin) {
		assertEquals("", field.getText());
	    }
	    assertEquals("R-Type", opcode.getText().trim());
	    assertEquals("add $3, $1, $2", output.getText().trim());
	}
    }

    @Test
    public void resetAllFieldsEmptiesEverything() {
	find("00000000 00100010 00011000 00100000");
	menus.getMenu(0).getItem(0).doClick();
	for (JTextField field : bin) {
	    assertEquals("", field.getText());
	}
	assertEquals("", opcode.getText());
	assertEquals("", output.getText());
    }

    @Test
    public void aboutOpensTheAboutWindow() {
	menus.getMenu(1).getItem(0).doClick();
	boolean shown = false;
	for (Frame frame : Frame.getFrames()) {
	    // The test passes if any frame other than the main window is showing.
	    shown |= frame != gui && frame.isShowing();
	}
	assertTrue(shown);
    }

    @Test
    public void badFieldGetsItsMessageAndNothingIsDecoded() {
	// The last case has two bad fields, but only field 1 gets the message, and field 3 keeps its
	// typed text.
	String[][] cases = {
	    //fields typed, field expected to get the message, message
	    {" 00100010 00011000 00100000", "0", " Enter 8-bit #!"},
	    {"00000000 0010001 00011000 00100000", "1", " Enter 8-bit #!"},
	    {"00000000 00100010 0001100x 00100000", "2", "Enter 0s or 1s!"},
	    {"00000000 001000101 00011000 0010000a", "1", " Enter 8-bit #!"},
	};
	for (String[] c : cases) {
	    // A valid word is decoded first, so the empty results checked below prove the bad input
	    // cleared them.
	    find("00000000 00100010 00011000 00100000");
	    String[] fields = c[0].split(" ", -1);
	    assertEquals("", find(c[0]));
	    assertEquals("", opcode.getText());
	    int bad = Integer.parseInt(c[1]);
	    for (int i = 0; i < 4; i++) {
		assertEquals(i == bad ? c[2] : fields[i], bin[i].getText());
	    }
	}
    }

    @Test
    public void itypeImmediateAndForms() {
	assertEquals("addi $8, $9, 5", find("00100001 00101000 00000000 00000101"));
	// Immediate 0xFFFF is sign-extended to -1 and 0x8000 to -32768, while andi shows the same bits
	// unsigned as 65531.
	assertEquals("addi $8, $9, -1", find("00100001 00101000 11111111 11111111"));
	assertEquals("addi $8, $9, -32768", find("00100001 00101000 10000000 00000000"));
	assertEquals("andi $8, $9, 65531", find("00110001 00101000 11111111 11111011"));
	assertEquals("ori $8, $9, 65531", find("00110101 00101000 11111111 11111011"));
	assertEquals("xori $8, $9, 32768", find("00111001 00101000 10000000 00000000"));
	// Here the opcode is 100011, rs is 11101 (29) and rt is 01000 (8).
	assertEquals("lw $8, 4($29)", find("10001111 10101000 00000000 00000100"));
	// bgez and bltz share an opcode and differ only in rt, which is 1 or 0.
	assertEquals("bgez $9, (label)8", find("00000101 00100001 00000000 00001000"));
	assertEquals("bltz $9, (label)8", find("00000101 00100000 00000000 00001000"));
    }

    @Test
    public void shiftUsesShamtAndJumpTargetIsHex() {
	// The shamt bits 00010 give the 2.
	assertEquals("sll $4, $5, 2", find("00000000 00000101 00100000 10000000"));
	// All 26 target bits set print as 0x3ffffff.
	assertEquals("jal 0x3ffffff", find("00001111 11111111 11111111 11111111"));
    }

    @Test
    public void unknownFunctOrOpcodeIsNotFound() {
	// Funct 111111 still reports R-Type, and opcode 111111 reports I-Type.
	assertEquals("Instruction Not Found!!!", find("00000000 00100010 00011000 00111111"));
	assertEquals("R-Type", opcode.getText().trim());
	assertEquals("Instruction Not Found!!!", find("11111100 00000000 00000000 00000000"));
	assertEquals("I-Type", opcode.getText().trim());
    }
}
