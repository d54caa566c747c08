package qualelor;

/**
 * Decodes the 26 bits that follow an I-type opcode. rs is characters 0-4, rt is 5-9 and the 16-bit
 * immediate is 10-25. The decoded numbers are kept only for printing in getInstruction.
 */
public class Itype {

    private String rs;
    private String rt;
    private String imm;
    private String iopcode;
    //These are the resultant values: RS has a value
    //between 0-31. RT has a value between 0-31.
    private short newrs;
    private short newrt;
    private short allonechk;
    private int newimm; //IMM can be negative.

    /**
     * bistring must hold at least 26 characters, or substring throws. Any character other than '1'
     * counts as a 0 bit.
     */
    private void setValues(String iopcode, String bistring) {
	//This method sets the values for the private fields to the
	//Itype object.
	char oneval = '1'; //Becomes a check value for 1s and 0s.
	this.iopcode = iopcode;
	rs  = bistring.substring(0,5);
	rt  = bistring.substring(5,10);
	imm = bistring.substring(10,26);
	// The numeric fields are built up with +=, so they must start from zero.
	newrs  = newrt =  0;
	newimm = 0;
	int i;
	for (i = 0; i<5; i++) {
	    //Leftmost bit is 0 (MSB), rightmost bit is 4 (LSB).
	    if (rs.charAt(i) == oneval) {
		//Adding the binary value; take the exponent and subtract it
		//from 4 to get # from 0-4.
		newrs += Math.pow(2,(5-1-i));
	    }
	    if (rt.charAt(i) == oneval) {
		// Math.pow returns a double, and the compound assignment narrows it back to short. That is
		// exact for values up to 31, e.g. "10011" gives 16+2+1 = 19.
		newrt += Math.pow(2,(5-1-i));
	    }
	}
	if (imm.charAt(0) == oneval) {
            //IMM is negative, convert it using the procedure.
            //Steps: 1. Invert all bits 2. Add 1.
	    //Every 0 bit becomes a 1 bit once inverted, so add its value.
	    for (i = 1; i<16; i++) {
		if (imm.charAt(i) == '0') {
		    // This is two's complement done by summing the zero bits. "1111111111111011" has one
		    // zero worth 4, so 4+1 = 5 and the result is -5. "1000000000000000" gives 32767+1, so
		    // -32768.
		    newimm += Math.pow(2, (16-1-i));
		}
	    }
	    newimm += 1;
	    //Check to see if there were any zeros. If the number
            //was "all ones"--which is the case when imm is equal to
	    //FFFF, then when you add 0001 to the value the answer is
	    //equal to 1.
	    allonechk = 0;
	    for(i = 1; i<16; i++) {
		if (imm.charAt(i) == '0') {
		    allonechk = 1;
		    break;
		}
	    }
	    // Sixteen 1 bits give -1.
	    if(allonechk == 0) {
		newimm = 1;
	    }
	    //Don't forget to make the final number negative.
	    newimm *= -1;
	} else {
	    //Add the value of every "1" bit.
	    for (i = 0; i<16; i++) {
		// Bit 0 is 0 here, so the value runs from 0 to 32767.
		if (imm.charAt(i) == oneval) {
		    newimm += Math.pow(2,(16-1-i));
		}
	    }
	}
    }
    
    public String getImm() {
	//Returns the IMM value (bits 16-31) as a string.
	return(imm);
    }

    /**
     * Prints rather than returns; OpGUI redirects System.out so the line lands in its window. bgez
     * and bltz share opcode 000001 and are told apart by the raw rt bits. blez and bgtz also need
     * rt 00000, or they fall through to "Instruction Not Found!!!".
     */
    public void getInstruction() {
	//Returns the actual instruction to the main
	//program.
	if (iopcode.equals("001000")) {
	    System.out.println("addi $"+newrt+", $"+newrs+", "+newimm);
	} else if (iopcode.equals("001001")) {
	    System.out.println("addiu $"+newrt+", $"+newrs+", "+newimm);
	} else if (iopcode.equals("001100")) {
	    // andi, ori and xori zero-extend the immediate, so it is shown unsigned.
	    System.out.println("andi $"+newrt+", $"+newrs+", "+(newimm & 0xFFFF));
	} else if (iopcode.equals("000100")) {
	    // The branch offset is printed as the signed immediate; no target address is worked out.
	    System.out.println("beq $"+newrs+", $"+newrt+", (label)"+newimm);
	} else if ((iopcode.equals("000001")) && (rt.equals("00001"))) {
	    System.out.println("bgez $"+newrs+", (label)"+newimm);
	} else if ((iopcode.equals("000111")) && (rt.equals("00000"))) {
	    System.out.println("bgtz $"+newrs+", (label)"+newimm);
	} else if ((iopcode.equals("000110")) && (rt.equals("00000"))) {
	    System.out.println("blez $"+newrs+", (label)"+newimm);
	} else if ((iopcode.equals("000001")) && (rt.equals("00000"))) {
	    System.out.println("bltz $"+newrs+", (label)"+newimm);
	} else if (iopcode.equals("000101")) {
	    System.out.println("bne $"+newrs+", $"+newrt+", (label)"+newimm);
	} else if (iopcode.equals("100000")) {
	    System.out.println("lb $"+newrt+", "+newimm+"($"+newrs+")");
	} else if (iopcode.equals("100100")) {
	    System.out.println("lbu $"+newrt+", "+newimm+"($"+newrs+")");
	} else if (iopcode.equals("100001")) {
	    System.out.println("lh $"+newrt+", "+newimm+"($"+newrs+")");
	} else if (iopcode.equals("100101")) {
	    System.out.println("lhu $"+newrt+", "+newimm+"($"+newrs+")");
	} else if (iopcode.equals("001111")) {
	    System.out.println("lui $"+newrt+", "+newimm);
	} else if (iopcode.equals("100011")) {
	    System.out.println("lw $"+newrt+", "+newimm+"($"+newrs+")");
	} else if (iopcode.equals("110001")) {
	    System.out.println("lwc1 $"+newrt+", "+newimm+"($"+newrs+")");
	} else if (iopcode.equals("001101")) {
	    System.out.println("ori $"+newrt+", $"+newrs+", "+(newimm & 0xFFFF));

	} else if (iopcode.equals("101000")) {
	    System.out.println("sb $"+newrt+", "+newimm+"($"+newrs+")");
	} else if (iopcode.equals("001010")) {
	    System.out.println("slti $"+newrt+", $"+newrs+", "+newimm);
	} else if (iopcode.equals("001011")) {
	    System.out.println("sltiu $"+newrt+", $"+newrs+", "+newimm);
	} else if (iopcode.equals("101001")) {
	    System.out.println("sh $"+newrt+", "+newimm+"($"+newrs+")");
	} else if (iopcode.equals("101011")) {
	    System.out.println("sw $"+newrt+", "+newimm+"($"+newrs+")");
	} else if (iopcode.equals("111001")) {
	    System.out.println("swc1 $"+newrt+", "+newimm+"($"+newrs+")");
	} else if (iopcode.equals("001110")) {
	    System.out.println("xori $"+newrt+", $"+newrs+", "+(newimm & 0xFFFF));
	    
	} else {
	    System.out.println("Instruction Not Found!!!");
	}
    }
    
    /**
     * opcode is the 6-bit opcode string and bistring is the 26 bits after it.
     */
    public Itype(String opcode, String bistring) {
	//Standard constructor. Calls the setValues() method to set fields.
	setValues(opcode, bistring);
    }

}
