package app.scanner;

/**
 * Corrects the errors of a Reed-Solomon code word block in place: syndromes, the error locator and
 * evaluator by the Euclidean algorithm, the error positions by Chien search and the values by
 * Forney's formula. The Data Matrix field (QR_FIELD here) counts its generator powers from 1, the
 * QR field from 0.
 */
public final class ReedSolomonDecoder {
    public final GaloisField field;
    public final int generatorBase;

    public ReedSolomonDecoder(GaloisField field) {
        this.field = field;
        this.generatorBase = field == GaloisField.QR_FIELD ? 1 : 0;
    }

    /**
     * @param received the code words, data then error correction, corrected in place
     * @param twoS     the number of error correction code words
     */
    public void decode(int[] received, int twoS) throws ScanException6 {
        FieldPolynomial poly = new FieldPolynomial(field, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            int eval = poly.evaluateAt(field.expOf(i + generatorBase));
            syndromeCoefficients[syndromeCoefficients.length - 1 - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }
        FieldPolynomial syndrome = new FieldPolynomial(field, syndromeCoefficients);
        FieldPolynomial[] sigmaOmega = runEuclideanAlgorithm(field.monomial(twoS, 1), syndrome, twoS);
        int[] errorLocations = findErrorLocations(sigmaOmega[0]);
        int[] errorMagnitudes = findErrorMagnitudes(sigmaOmega[1], errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            int position = received.length - 1 - field.logOf(errorLocations[i]);
            if (position < 0) {
                throw new ScanException6(String.valueOf(position));
            }
            received[position] = GaloisField.addOrSub(received[position], errorMagnitudes[i]);
        }
    }

    public FieldPolynomial[] runEuclideanAlgorithm(FieldPolynomial a, FieldPolynomial b, int twoS) throws ScanException6 {
        if (a.getDegree() < b.getDegree()) {
            FieldPolynomial temp = a;
            a = b;
            b = temp;
        }
        FieldPolynomial rLast = a;
        FieldPolynomial r = b;
        FieldPolynomial tLast = field.getZero();
        FieldPolynomial t = field.getOne();
        while (2 * r.getDegree() >= twoS) {
            FieldPolynomial rLastLast = rLast;
            FieldPolynomial tLastLast = tLast;
            rLast = r;
            tLast = t;
            if (rLast.isZero()) {
                throw new ScanException6(String.valueOf(twoS));
            }
            r = rLastLast;
            FieldPolynomial q = field.getZero();
            int dltInverse = field.inverseOf(rLast.getCoefficient(rLast.getDegree()));
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                int degreeDiff = r.getDegree() - rLast.getDegree();
                int scale = field.multiply(r.getCoefficient(r.getDegree()), dltInverse);
                q = q.addOrSubtract(field.monomial(degreeDiff, scale));
                r = r.addOrSubtract(rLast.multiplyByMonomial(degreeDiff, scale));
            }
            t = q.multiply(tLast).addOrSubtract(tLastLast);
            if (r.getDegree() >= rLast.getDegree()) {
                throw new ScanException6(String.valueOf(r.getDegree()));
            }
        }
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ScanException6(String.valueOf(sigmaTildeAtZero));
        }
        int inverse = field.inverseOf(sigmaTildeAtZero);
        return new FieldPolynomial[] { t.multiply(inverse), r.multiply(inverse) };
    }

    public int[] findErrorLocations(FieldPolynomial errorLocator) throws ScanException6 {
        int numErrors = errorLocator.getDegree();
        if (numErrors == 1) {
            return new int[] { errorLocator.getCoefficient(1) };
        }
        int[] result = new int[numErrors];
        int e = 0;
        for (int i = 1; i < 256 && e < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = field.inverseOf(i);
                e++;
            }
        }
        if (e != numErrors) {
            throw new ScanException6(String.valueOf(e));
        }
        return result;
    }

    public int[] findErrorMagnitudes(FieldPolynomial errorEvaluator, int[] errorLocations) {
        int s = errorLocations.length;
        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            int xiInverse = field.inverseOf(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < s; j++) {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], xiInverse);
                    int termPlus1 = (term & 0x1) == 0 ? term | 1 : term & ~1;
                    denominator = field.multiply(denominator, termPlus1);
                }
            }
            result[i] = field.multiply(errorEvaluator.evaluateAt(xiInverse), field.inverseOf(denominator));
            if (generatorBase != 0) {
                result[i] = field.multiply(result[i], xiInverse);
            }
        }
        return result;
    }
}
