package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class SvgPathParser {
    public float[] values;
    public ArrayList commands;

    public SvgPathParser(int mode) {
        switch (mode) {
            case 1:
                // Number buffer for path parsing
                this.values = new float[64];
                return;
            default:
                this.commands = new ArrayList();
                float[] vals = new float[5];
                for (int _i = 0; _i < 5; _i++) {
                    vals[_i] = Float.NaN;
                }
                this.values = vals;
                return;
        }
    }

    public final void addValue(PathCommandValue command, float value) {
        this.commands.add(command);
        int size = this.commands.size();
        if (this.values.length < size) {
            this.values = Arrays.copyOf(this.values, this.commands.size() + 2);
        }
        this.values[this.commands.size() - 1] = value;
    }

    public final void parsePath(String str, ArrayList instructions) {
        int start = 0;
        int end = str.length();
        while (start < end && CharUtils.z(str.charAt(start), 32) <= 0) {
            start++;
        }
        while (end > start && CharUtils.z(str.charAt(end - 1), 32) <= 0) {
            end--;
        }
        int dataIndex = 0;
        while (start < end) {
            int current = start + 1;
            char command = str.charAt(start);
            int c = command | ' ';
            while (true) {
                if ((c - 122) * (c - 97) <= 0 && c != 101) {
                    break;
                }
                if (current >= end) {
                    command = 0; // We passed the end
                    break;
                }
                command = str.charAt(current);
                c = command | ' ';
                current++;
            }

            if (command == '\u0000') { // We passed the end
                start = current;
                break;
            }

            int i2 = current;
            if (c != 122) {
                // Skip whitespace before the arguments.
                while (i2 < end && CharUtils.z(str.charAt(i2), 32) <= 0) {
                    i2++;
                }

                dataIndex = 0;
                float current_num;
                boolean isArcCommand = c == 97; // 'a' command

                do {
                    long result;
                    // Arc flags are single characters
                    if (isArcCommand && 3 <= dataIndex % 7 && dataIndex % 7 < 5) {
                        result = CollectionsUtil.e0(str, i2, Math.min(i2 + 1, end));
                    } else {
                        result = CollectionsUtil.e0(str, i2, end);
                    }
                    i2 = (int)(result >>> 32);
                    current_num = Float.intBitsToFloat((int)(result & 0xffffffffL));

                    if (!Float.isNaN(current_num)) {
                        float[] oldValues = this.values;
                        float[] newValues = oldValues;
                        dataIndex++;
                        newValues[dataIndex - 1] = current_num;

                        // Grow array if needed
                        if (dataIndex >= newValues.length) {
                            newValues = new float[dataIndex * 2];
                            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
                            this.values = newValues;
                        }
                    }
                    // Skip whitespace and commas
                    while (i2 < end && (CharUtils.z(str.charAt(i2), 32) <= 0 || str.charAt(i2) == ',')) {
                        i2++;
                    }
                } while (!(i2 >= end || Float.isNaN(current_num)));
            }

            float[] values2 = this.values;

            switch (command) {
                case 'A':
                    for (int j = 0; j <= dataIndex - 7; j += 7) {
                        instructions.add(new ArcToCommand(values2[j], values2[j + 1], values2[j + 2], Float.compare(values2[j + 3], 0.0f) != 0, Float.compare(values2[j + 4], 0.0f) != 0, values2[j + 5], values2[j + 6]));
                    }
                    break;
                case 'C':
                    for (int j = 0; j <= dataIndex - 6; j += 6) {
                        instructions.add(new CubicCurveCommand(values2[j], values2[j + 1], values2[j + 2], values2[j + 3], values2[j + 4], values2[j + 5]));
                    }
                    break;
                case 'H':
                    for (int j = 0; j <= dataIndex - 1; j++) {
                        instructions.add(new HorizontalLineCommand(values2[j]));
                    }
                    break;
                case 'L':
                    for (int j = 0; j <= dataIndex - 2; j += 2) {
                        instructions.add(new LineCommand(values2[j], values2[j + 1]));
                    }
                    break;
                case 'M':
                    if (dataIndex - 2 >= 0) {
                        instructions.add(new MoveToCommand(values2[0], values2[1]));
                        for (int j = 2; j <= dataIndex - 2; j += 2) {
                            instructions.add(new LineCommand(values2[j], values2[j + 1]));
                        }
                    }
                    break;
                case 'Q':
                    for (int j = 0; j <= dataIndex - 4; j += 4) {
                        instructions.add(new QuadCurveCommand(values2[j], values2[j + 1], values2[j + 2], values2[j + 3]));
                    }
                    break;
                case 'S':
                    for (int j = 0; j <= dataIndex - 4; j += 4) {
                        instructions.add(new SmoothQuadCommand(values2[j], values2[j + 1], values2[j + 2], values2[j + 3]));
                    }
                    break;
                case 'T':
                    for (int j = 0; j <= dataIndex - 2; j += 2) {
                        instructions.add(new SmoothCubicCommand(values2[j], values2[j + 1]));
                    }
                    break;
                case 'V':
                    for (int j = 0; j <= dataIndex - 1; j++) {
                        instructions.add(new VerticalLineCommand(values2[j]));
                    }
                    break;
                case 'Z':
                case 'z':
                    instructions.add(ThreeLevelHolder.INSTANCE);
                    break;
                case 'a':
                    for (int j = 0; j <= dataIndex - 7; j += 7) {
                        instructions.add(new ArcToRelativeCommand(values2[j], values2[j + 1], values2[j + 2], Float.compare(values2[j + 3], 0.0f) != 0, Float.compare(values2[j + 4], 0.0f) != 0, values2[j + 5], values2[j + 6]));
                    }
                    break;
                case 'c':
                    for (int j = 0; j <= dataIndex - 6; j += 6) {
                        instructions.add(new CubicCurveRelativeCommand(values2[j], values2[j + 1], values2[j + 2], values2[j + 3], values2[j + 4], values2[j + 5]));
                    }
                    break;
                case 'h':
                    for (int j = 0; j <= dataIndex - 1; j++) {
                        instructions.add(new HorizontalLineRelativeCommand(values2[j]));
                    }
                    break;
                case 'l':
                    for (int j = 0; j <= dataIndex - 2; j += 2) {
                        instructions.add(new LineRelativeCommand(values2[j], values2[j + 1]));
                    }
                    break;
                case 'm':
                    if (dataIndex - 2 >= 0) {
                        instructions.add(new MoveToRelativeCommand(values2[0], values2[1]));
                        for (int j = 2; j <= dataIndex - 2; j += 2) {
                            instructions.add(new LineRelativeCommand(values2[j], values2[j + 1]));
                        }
                    }
                    break;
                case 'q':
                    for (int j = 0; j <= dataIndex - 4; j += 4) {
                        instructions.add(new QuadCurveRelativeCommand(values2[j], values2[j + 1], values2[j + 2], values2[j + 3]));
                    }
                    break;
                case 's':
                    for (int j = 0; j <= dataIndex - 4; j += 4) {
                        instructions.add(new SmoothQuadRelativeCommand(values2[j], values2[j + 1], values2[j + 2], values2[j + 3]));
                    }
                    break;
                case 't':
                    for (int j = 0; j <= dataIndex - 2; j += 2) {
                        instructions.add(new SmoothCubicRelativeCommand(values2[j], values2[j + 1]));
                    }
                    break;
                case 'v':
                    for (int j = 0; j <= dataIndex - 1; j++) {
                        instructions.add(new VerticalLineRelativeCommand(values2[j]));
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unknown command for: " + command);
            }
            start = i2;
        }
    }
}
