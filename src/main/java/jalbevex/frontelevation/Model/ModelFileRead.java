package jalbevex.frontelevation.Model;

/**
 * Entry of the list that CheckArraylist shares between screens.
 */
public class ModelFileRead {
}
