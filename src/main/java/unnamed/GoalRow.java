/*
 * Keeps the goal row of a linear solver: a list of terms held in ascending id order, each with a
 * nine-entry strengths vector that is compared from index 8 downward. Terms come in through
 * addGoalVariable or addVariable. updateFromRow folds in the terms of another row whose pivot is
 * being substituted, and terms leave through removeVariable once every strength is zero. pickPivot
 * scans the live terms for the one with the most negative vector. The cursor field is a scratch
 * pointer that every method reuses.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public class GoalRow extends SolverRow {
    /**
     * Live terms sit at indexes 0 to size-1, sorted by id, and slots past size are ignored.
     */
    public SolverTerm[] variables = new SolverTerm[128];
    public int size = 0;
    public SolverTerm[] sortedVariables = new SolverTerm[128];
    public int capacity = 128;
    public VariableCursor cursor = new VariableCursor();

    public GoalRow(SolverCache solverCache) {
        super(solverCache);
    }

    @Override
    public void clear() {
        // Only the count and the constant are reset, and old slots are overwritten by later adds.
        size = 0;
        constant = 0;
    }

    /**
     * @return true if the row holds no variables
     */
    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public SolverTerm pickPivot(LinearSolver goalSolver, boolean[] avoid) {
        // Holds the index of the best candidate so far, or -1 until one qualifies; terms flagged
        // in avoid are skipped.
        int awIndex = -1;
        for (int i = 0; i < size; i++) {
            SolverTerm current = variables[i];
            if (avoid[current.id]) {
                continue;
            }
            cursor.variable = current;
            boolean awFound = false;
            // The first candidate is accepted only if its highest-index nonzero strength is
            // negative, so an all-zero vector or one whose leading entry is positive is rejected.
            if (awIndex == -1) {
                if (cursor == null) throw null;
                for (int j = 8; j >= 0; j--) {
                    float value = cursor.variable.strengths[j];
                    if (value > 0) {
                        awFound = false;
                        break;
                    }
                    if (value < 0) {
                        awFound = true;
                        break;
                    }
                }
            } else {
                // A later candidate replaces the best one if its strength is smaller at the
                // highest index where the two differ; for example, best strengths[8]=0 against
                // candidate strengths[8]=-1 means the candidate wins at j=8.
                SolverTerm aw = variables[awIndex];
                if (cursor == null) throw null;
                for (int j = 8; j >= 0; j--) {
                    float awValue = aw.strengths[j];
                    float vValue = cursor.variable.strengths[j];
                    if (vValue == awValue) {
                        continue;
                    }
                    if (vValue < awValue) {
                        awFound = true;
                    }
                    break;
                }
            }
            if (awFound) {
                awIndex = i;
            }
        }
        // Null means no term outside avoid has a negative leading strength.
        if (awIndex == -1) {
            return null;
        }
        return variables[awIndex];
    }

    @Override
    public void addGoalVariable(SolverTerm variable) {
        cursor.variable = variable;
        // A goal variable starts with weight 1 in its own strength slot and 0 everywhere else.
        Arrays.fill(variable.strengths, 0f);
        variable.strengths[variable.strengthIndex] = 1f;
        addVariable(variable);
    }

    public final void addVariable(SolverTerm v) {
        // The arrays double when full, so the 129th add grows 128 slots to 256.
        if (size + 1 > variables.length) {
            variables = Arrays.copyOf(variables, variables.length * 2);
            sortedVariables = Arrays.copyOf(variables, variables.length * 2);
        }
        variables[size] = v;
        size++;

        // The list is re-sorted only when the new id is below the previous last id, because
        // appending a larger id already keeps the order ascending.
        if (size > 1 && variables[size - 2].id > v.id) {
            for (int i = 0; i < size; i++) {
                sortedVariables[i] = variables[i];
            }
            Arrays.sort(sortedVariables, 0, size, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    SolverTerm v1 = (SolverTerm) o1;
                    SolverTerm v2 = (SolverTerm) o2;
                    return v1.id - v2.id;
                }
            });
            for (int i = 0; i < size; i++) {
                variables[i] = sortedVariables[i];
            }
        }
        // The inGoal mark lets updateFromRow tell existing goal terms apart from new ones.
        v.inGoal = true;
        v.addToRow(this);
    }

    /**
     * Substitutes the pivot variable of the given row into this goal.
     */
    @Override
    public void updateFromRow(final LinearSolver linearSolver, SolverRow row, boolean withError) {
        // Without a pivot there is nothing to substitute, so the goal is left unchanged.
        SolverTerm pivotCandidate = row.constantVariable;
        if (pivotCandidate == null) {
            return;
        }
        SolverRow.RowVariables variables = row.rowVariables;
        int currentSize = variables.count();
        for (int i = 0; i < currentSize; i++) {
            SolverTerm v = variables.variableAt(i);
            float value = variables.valueAt(i);
            cursor.variable = v;
            // For a term already in the goal, the pivot strengths times the row coefficient are
            // added; for example, 1 + 2 * -0.5 = 0. Values under 0.0001 in magnitude snap to 0,
            // and a term whose vector is all zero is dropped.
            if (v.inGoal) {
                boolean done = true;
                for (int j = 0; j < 9; j++) {
                    cursor.variable.strengths[j] += pivotCandidate.strengths[j] * value;
                    if (Math.abs(cursor.variable.strengths[j]) < 0.0001f) {
                        cursor.variable.strengths[j] = 0f;
                    } else {
                        done = false;
                    }
                }
                if (done) {
                    removeVariable(cursor.variable);
                }
            } else {
                // For a new term, its strengths are overwritten with the scaled pivot strengths
                // before it is appended.
                for (int j = 0; j < 9; j++) {
                    if (pivotCandidate.strengths[j] != 0) {
                        float amount = pivotCandidate.strengths[j] * value;
                        if (Math.abs(amount) < 0.0001f) {
                            amount = 0f;
                        }
                        cursor.variable.strengths[j] = (amount);
                    } else {
                        cursor.variable.strengths[j] = 0f;
                    }
                }
                addVariable(v);
            }
            // The constant grows by the row constant times each coefficient.
            this.constant += row.constant * value;
        }
        removeVariable(pivotCandidate);

    }

    /**
     * Matches the term by reference and shifts later entries left, which keeps the id order; a
     * term that is not present is ignored.
     */
    public final void removeVariable(SolverTerm v) {
        for (int i = 0; i < size; i++) {
            if (variables[i] == v) {
                for (int j = i; j < size - 1; j++) {
                    variables[j] = variables[j + 1];
                }
                size--;
                v.inGoal = false;
                return;
            }
        }
    }

    @Override
    public String toString() {
        String result = "";
        result += " goal -> (" + constant + ") : ";
        for (int i = 0; i < size; i++) {
            SolverTerm v = variables[i];
            cursor.variable = v;
            result += cursor + " ";
        }
        return result;
    }
    /**
     * Wraps one term so its nine strengths can be printed and its id compared; compareTo expects a
     * SolverTerm.
     */
    public class VariableCursor implements Comparable {
    public SolverTerm variable;

    @Override
    public String toString() {
        String result = "[ ";
        if (this.variable != null) {
            for (int i = 0; i < 9; i++) {
                result += this.variable.strengths[i] + " ";
            }
        }
        result += "] " + this.variable;
        return result;
    }

    @Override
    public int compareTo(Object o) {
        SolverTerm other = (SolverTerm) o;
        return variable.id - other.id;
    }
}
}
