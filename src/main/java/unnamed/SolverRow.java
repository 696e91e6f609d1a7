/*
 * Holds one row of a linear system, read as constantVariable = constant + sum of coefficient ×
 * variable, with its terms stored in a RowVariables instance. Builder methods such as
 * addThreeTermEquation and addCenterEquation write the coefficients of a relation between
 * variables and return this so calls can be chained. setConstantVariable then picks the variable
 * the row is solved for. updateFromFixedVariable and updateFromRow substitute known values or
 * other rows into the terms, and flag both the row and the solver when no terms remain.
 * findPivotCandidate scans the terms for a variable to pivot on.
 */
package unnamed;

import java.util.ArrayList;

public class SolverRow implements LinearSolver.LinearSystemRow {
	public q5 constantVariable;
	public float constant;
	public RowVariables rowVariables;
	public ArrayList<q5> variableList;
	public boolean solved;
	public boolean inUse;

	/**
	 * This constructor leaves rowVariables null, so it must be assigned before any method that
	 * touches the terms is called.
	 */
	public SolverRow() {
		constantVariable = null;
		constant = 0.0f;
		variableList = new ArrayList<>();
		solved = false;
	}

	public SolverRow(final SolverCache cache) {
		constantVariable = null;
		constant = 0.0f;
		variableList = new ArrayList<>();
		solved = false;
		rowVariables = new ArrayLinkedRow(this, cache);
	}

	@Override
	public void addError(final q5 v) {
		// The weight grows by a factor of 1000 for each step of v.e from 1 to 5, for example 3
		// gives 1e6. Any other value falls back to 1.
		float amount = 1.0f;
		if (v.e == 1) {
			amount = 1.0f;
		} else {
			if (v.e == 2) {
				amount = 1000.0f;
			} else {
				if (v.e == 3) {
					amount = 1000000.0f;
				} else {
					if (v.e == 4) {
						amount = 1.0E9f;
					} else {
						if (v.e == 5) {
							amount = 1.0E12f;
						}
					}
				}
			}
		}
		rowVariables.setCoefficient(v, amount);
	}

	@Override
	public q5 getPivotCandidate(final LinearSolver linearSystem, final boolean[] avoidedVariables) {
		return findPivotCandidate(avoidedVariables, null);
	}

	/**
	 * Adds a fresh pair of error variables with coefficients +1 and -1, so the row can move either
	 * way from its target.
	 */
	public SolverRow addErrorTerms(final LinearSolver system, final int i) {
		rowVariables.setCoefficient(system.createErrorVariable(i, "ep"), 1.0f);
		rowVariables.setCoefficient(system.createErrorVariable(i, "em"), -1.0f);
		return this;
	}

	@Override
	public void clear() {
		rowVariables.clear();
		constantVariable = null;
		constant = 0.0f;
	}

	/**
	 * Builds -head + firstGroupVariable1 + c·secondGroupVariable1 - c·secondGroupVariable2. The
	 * constant parameter hides the field, so the row's own constant is left unchanged.
	 */
	public SolverRow addFourTermEquation(final q5 head, final q5 firstGroupVariable1, final q5 secondGroupVariable1, final q5 secondGroupVariable2, final float constant) {
		rowVariables.setCoefficient(head, -1.0f);
		rowVariables.setCoefficient(firstGroupVariable1, 1.0f);
		rowVariables.setCoefficient(secondGroupVariable1, constant);
		rowVariables.setCoefficient(secondGroupVariable2, -constant);
		return this;
	}

	/**
	 * A negative value flips every sign so that the stored constant is positive. For example,
	 * value -5 gives constant 5 with head +1 and both others -1. A value of 0 leaves the existing
	 * constant as it was.
	 */
	public SolverRow addThreeTermEquation(final q5 head, final q5 firstGroupVariable, final q5 secondGroupVariable, int value) {
		boolean isNegative = false;
		if(value!=0){
			if (value < 0) {
				value *= -1;
				isNegative = true;
			}
			constant = value;
		}
		if(!isNegative){
			rowVariables.setCoefficient(head, -1.0f);
			rowVariables.setCoefficient(firstGroupVariable, 1.0f);
			rowVariables.setCoefficient(secondGroupVariable, 1.0f);
		}else {
			rowVariables.setCoefficient(head, 1.0f);
			rowVariables.setCoefficient(firstGroupVariable, -1.0f);
			rowVariables.setCoefficient(secondGroupVariable, -1.0f);
		}

		return this;
	}
	/**
	 * Works like addThreeTermEquation, except that secondGroupVariable is subtracted rather than
	 * added.
	 */
	public SolverRow addThreeTermDifference(final q5 head, final q5 firstGroupVariable, final q5 secondGroupVariable, int value) {
		boolean isNegative = false;
		if(value!=0){
			if (value < 0) {
				value *= -1;
				isNegative = true;
			}
			constant = value;
		}
		if(!isNegative){
			rowVariables.setCoefficient(head, -1.0f);
			rowVariables.setCoefficient(firstGroupVariable, 1.0f);
			rowVariables.setCoefficient(secondGroupVariable, -1.0f);
		}else {
			rowVariables.setCoefficient(head, 1.0f);
			rowVariables.setCoefficient(firstGroupVariable, -1.0f);
			rowVariables.setCoefficient(secondGroupVariable, 1.0f);
		}

		return this;
	}

	/**
	 * Stores 0.5·(another + second - head - first) with constant -c. This compares the midpoint of
	 * the two pairs.
	 */
	public SolverRow addCenterEquation(final q5 head, final q5 firstGroupVariable, final q5 anotherVariableFromFirstGroup, final q5 secondGroupVariable, final float constant) {
		rowVariables.setCoefficient(anotherVariableFromFirstGroup, 0.5f);
		rowVariables.setCoefficient(secondGroupVariable, 0.5f);
		rowVariables.setCoefficient(head, -0.5f);
		rowVariables.setCoefficient(firstGroupVariable, -0.5f);
		this.constant = -constant;
		return this;
	}

	public final boolean isSimpleVariable(final q5 v) {
		return v.m <= 1;
	}

	/**
	 * Picks the term with the most negative coefficient among SLACK or ERROR variables, skipping
	 * avoided ones and prevStartVariable. Because equal values are skipped, ties keep the first
	 * one found. The result is null when no term qualifies.
	 */
	public final q5 findPivotCandidate(final boolean[] avoidedVariables, final q5 prevStartVariable) {
		final int currentSize = rowVariables.size();
		q5 retVal = null;
		float minAmount = 0.0f;
		for (int i = 0; i < currentSize; ++i) {
			final float value = rowVariables.getCoefficient(i);
			if (value < 0.0f) {
				final q5 currentVariable = rowVariables.getVariableAt(i);
				if (avoidedVariables != null && avoidedVariables[currentVariable.c]) {
					continue;
				}
				if (currentVariable == prevStartVariable) {
					continue;
				}
				if (currentVariable.j != q5.a.SLACK && currentVariable.j != q5.a.ERROR) {
					continue;
				}
				if (value >= minAmount) {
					continue;
				}
				minAmount = value;
				retVal = currentVariable;
			}
		}
		return retVal;
	}

	@Override
	public boolean isEmpty() {
		// A row is empty only when it has no constant variable, a zero constant and no terms.
		return constantVariable == null && constant == 0.0f && rowVariables.size() == 0;
	}

	@Override
	public String toString() {
		// Example: with no constant variable, a zero constant, x at -1 and y at 2, the result is
		// "0 = - x + 2.0 y".
		String result = (constantVariable == null) ? "0" : ("" + constantVariable);
		result += " = ";
		boolean addedVariable = false;
		if (constant != 0.0f) {
			result += constant;
			addedVariable = true;
		}
		for (int i = 0, count = rowVariables.size(); i < count; ++i) {
			final q5 current = rowVariables.getVariableAt(i);
			if (current != null) {
				float amount = rowVariables.getCoefficient(i);
				final boolean shouldSkip = amount == 0.0f;
				if (!shouldSkip) {
					final String variableName = current.toString();
					if (!addedVariable) {
						if (amount < 0.0f) {
							result += "- ";
							amount *= -1.0f;
						}
					} else {
						if (amount > 0.0f) {
							result += " + ";
						} else {
							result += " - ";
							amount *= -1.0f;
						}
					}
					if (amount == 1.0f) {
						result += variableName;
					} else {
						result = result + amount + " " + variableName;
					}
					addedVariable = true;
				}
			}
		}
		//if one side of the equation is empty, a zero is added to indicate that
		if (!addedVariable) {
			result += "0.0";
		}
		return result;
	}

	public void setConstantVariable(final q5 constantVariable) {
		// A previous constant variable is put back into the terms with coefficient -1, and its d
		// field is reset to -1 before the new variable is removed.
		if (this.constantVariable != null) {
			rowVariables.setCoefficient(this.constantVariable, -1.0f);
			this.constantVariable.d = -1;
			this.constantVariable = null;
		}
		float amount;
		// Example: if the new variable had coefficient -2, amount is 2, so the constant is halved
		// and scaleRow receives 2. A coefficient of -1 gives amount 1 and returns at once.
		amount = rowVariables.removeVariable(constantVariable, true) * -1.0f;
		this.constantVariable = constantVariable;
		if (amount == 1.0f) {
			return;
		}
		constant /= amount;
		rowVariables.scaleRow(amount);
	}

	// replaces the variable by its fixed value when the variable has one
	public void updateFromFixedVariable(final LinearSolver system, final q5 variable, final boolean removeFromDefinition) {
		if (!variable.g) {
			return;
		}
		final float coefficient = rowVariables.getVariableCoefficient(variable);
		// Example: f = 5, coefficient 2 and constant 1 give a new constant of 11.
		constant = variable.f * coefficient + constant;
		rowVariables.removeVariable(variable, removeFromDefinition);
		if (removeFromDefinition) {
			variable.b(this);
		}
		if (rowVariables.size() == 0) {
			solved = true;
			system.hasEmptyRows = true;
		}
	}

	// substitutes the definition row's constant variable by the definition's terms
	public void updateFromRow(final LinearSolver system, final SolverRow definition, final boolean removeFromDefinition) {
		// addRow returns the coefficient that the replaced variable had in this row, and that
		// coefficient scales the definition's constant.
		final float coefficient = rowVariables.addRow(definition, removeFromDefinition);
		constant = definition.constant * coefficient + constant;
		if (removeFromDefinition) {
			definition.constantVariable.b(this);
		}
		// Unlike updateFromFixedVariable, a row with no constant variable is never marked solved
		// here.
		if (constantVariable != null && rowVariables.size() == 0) {
			solved = true;
			system.hasEmptyRows = true;
		}
	}

	/**
	 * Storage for a row's variable/coefficient terms, read by index through getVariableAt and
	 * getCoefficient, which share the same index range 0 to size() - 1.
	 */
	public interface RowVariables {
		void addToRow(q5 v, float value, boolean removeFromDefinition);


		float addRow(SolverRow row, boolean removeFromDefinition);

		boolean hasVariable(q5 mCostVariable);

		void clear();

		int size();

		q5 getVariableAt(int i);

		void setCoefficient(q5 variable, float value);

		float removeVariable(q5 variable, boolean removeFromDefinition);

		float getCoefficient(int i);

		void scaleRow(float amount);

		float getVariableCoefficient(final q5 v);
		
		void reset();
	}
}
