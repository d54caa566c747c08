package qualelor;

/**
 * Splits a bit string into the 6-bit opcode and the 26 bits after it. The string needs at least 32
 * characters, or substring throws.
 */
public class Opcodes {

    private String opcode;
    private String restofbi;

    //methods
    public void setOpcode(String binarynum) {
	//This method takes the binary number and sets the opcode and the
	//rest of the binary code.
	opcode = binarynum.substring(0, 6);
	restofbi = binarynum.substring(6,32);
    }

    /**
     * 000000 is R-type; 000010 and 000011 (j and jal) are J-type. Every other opcode, known or
     * not, is treated as I-type.
     */
    public String getOpcode() {
	//This method returns the type of instruction (R, I, or J)
	if ((opcode.equals("000000"))) {
	    return "rtype";
	} else if (opcode.equals("000010") || opcode.equals("000011")) {
	    return "jtype";
	} else {
	    return "itype";
	}
    }

    public String getParameters() {
	//This method returns the
	//bits 7-32 in a binary number.
	return(restofbi);
    }

    public String getOpcodeNum() {
	//This method returns the opcode binary value as a
	//string.
	return(opcode);
    }

    //constructor
    public Opcodes(String binarynum) {
	//This constructor first sets the operation code.
	setOpcode(binarynum);
    }
}
