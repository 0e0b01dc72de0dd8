package data.question;

/**
 * The question database's Date converter: a package's timestamp is stored as epoch milliseconds.
 * QuestionDaoImpl holds one and does the conversion inline.
 */
public final class DateConverter {
}
