/*
 * Holds the question bank as parallel static arrays that other classes read directly, and order is
 * also rewritten in place; nothing here copies or checks them. The arrays stay in step only
 * through their fixed sizes: 50 questions, 50 answers, 200 choices, and 50 entries each in order
 * and images. Adding or removing a question therefore means editing every array, including the
 * literal 50 in the two sized ones. The static block fills order and images the first time the
 * class is used, before any caller reads them.
 */
package quiz.common.app;

import com.fenrivan.sportscarstf.R;

import java.util.Arrays;

/**
 * The quiz's questions. Question k has its answer in answers[k], its four choices in
 * choices[4k] to choices[4k+3] and its picture in images[k]; order holds every question index
 * once and is shuffled in place before a game.
 */
public class QuizData {

    /**
     * Sized by a literal, not by questions.length. Each entry is a question index, and its
     * position is the play position, so order[0] is the question shown first.
     */
    public static int[] order = new int[50];

    /**
     * Entries are drawable resource ids. The static block sets all of them to one car drawable, so
     * every question shows the same picture.
     */
    public static int[] images = new int[50];

    /**
     * Holds a single drawable id, so index 0 is the only valid index.
     */
    public static int[] wheelImages = {R.drawable.wheel};

    // [2] is a marked strike, [3] a clear one
    public static int[] strikeImages = {R.drawable.strike, R.drawable.strikeclear, R.drawable.strike, R.drawable.strikeclear};

    static {
        // Starts order as 0 to 49, so a shuffle done in place keeps each index exactly once.
        // Static initializers run in source order, and this block comes after order and images are
        // created but before questions, answers and choices are assigned, so it must not read
        // those three.
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        // Overwrites the zeros that the new int array started with, giving every slot the same id.
        Arrays.fill(images, R.drawable.car);
    }

    /**
     * Question text by index; the True/False items are written as statements. An index must match
     * its answer and its four-entry slice in choices. For example, index 2, the Koenigsegg
     * question, pairs with answers[2], Sweden, and with choices[8] to choices[11], the last of
     * which is Sweden.
     */
    public static String[] questions = {
            "Which company makes the 911?",
            "The Lamborghini Countach was designed by Marcello Gandini.",
            "Which country is Koenigsegg from?",
            "The driver of a McLaren F1 sits in the center of the car.",
            "What does the car term \"GT\" stand for?",
            "Which carmaker has a prancing horse as its logo?",
            "The Lamborghini logo shows a bull.",
            "Which brand builds the Corvette?",
            "The Ford GT40 won the 24 Hours of Le Mans in 1966.",
            "In which town is the Ferrari factory?",
            "The Mazda MX-5 is a rear-wheel-drive roadster.",
            "Which company makes the Huracan?",
            "The Bugatti Veyron has a W16 engine.",
            "Which country is Lotus from?",
            "The Nissan GT-R is nicknamed Godzilla.",
            "Who founded Lamborghini?",
            "The first Dodge Viper had a V8 engine.",
            "Where does a classic Porsche 911 carry its engine?",
            "Pagani is based in Italy.",
            "Which company makes the Supra?",
            "The original Honda NSX had an aluminium body.",
            "Which carmaker has a trident as its badge?",
            "The Mazda RX-7 has a rotary engine.",
            "Which company builds the Chiron?",
            "The Shelby Cobra was based on the British AC Ace.",
            "Which company makes the Mustang?",
            "Aston Martin is a German brand.",
            "Which car did James Bond drive in Goldfinger?",
            "The Jaguar E-Type was launched in 1961.",
            "Which company builds the 458 Italia?",
            "The McLaren P1 is a hybrid.",
            "Which company makes the Camaro?",
            "The Lamborghini Miura has its engine in the front.",
            "Which company built the Esprit?",
            "The Porsche 918 Spyder is a plug-in hybrid.",
            "Which company makes the Challenger?",
            "The Ferrari F40 was the last new Ferrari launched while Enzo Ferrari was alive.",
            "Which carmaker uses the name Type R for its sportiest models?",
            "The Audi R8 has a mid-mounted engine.",
            "Which country is Alpine from?",
            "The Corvette C8 is mid-engined.",
            "Which company makes the Vantage?",
            "Koenigsegg builds its cars in Italy.",
            "Which company makes the AMG GT?",
            "The first BMW M3 was built on the E30 3 Series.",
            "Which company builds the Zonda?",
            "A Toyota 2000GT appeared in the James Bond film You Only Live Twice.",
            "Which company makes the 370Z?",
            "The Ferrari Enzo is named after the company's founder.",
            "In which country was the DeLorean DMC-12 built?",
    };

    /**
     * Each answer must equal one entry of its choice slice exactly, because the tests find the
     * right button by comparing text. True/False answers are the literal strings True and False,
     * which the tests also use to recognise such questions.
     */
    public static String[] answers = {
            "Porsche",
            "True",
            "Sweden",
            "True",
            "Gran Turismo",
            "Ferrari",
            "True",
            "Chevrolet",
            "True",
            "Maranello",
            "True",
            "Lamborghini",
            "True",
            "England",
            "True",
            "Ferruccio Lamborghini",
            "False",
            "Behind the rear axle",
            "True",
            "Toyota",
            "True",
            "Maserati",
            "True",
            "Bugatti",
            "True",
            "Ford",
            "False",
            "Aston Martin DB5",
            "True",
            "Ferrari",
            "True",
            "Chevrolet",
            "False",
            "Lotus",
            "True",
            "Dodge",
            "True",
            "Honda",
            "True",
            "France",
            "True",
            "Aston Martin",
            "False",
            "Mercedes-Benz",
            "True",
            "Pagani",
            "True",
            "Nissan",
            "True",
            "Northern Ireland",
    };

    // four choices a question; a True/False question uses the middle two
    public static String[] choices = {
            "BMW", "Ferrari", "Porsche", "Lotus",
            "", "True", "False", "",
            "Norway", "Denmark", "Finland", "Sweden",
            "", "True", "False", "",
            "Great Torque", "Gran Turismo", "Grand Track", "Gear Transmission",
            "Alfa Romeo", "Maserati", "Ferrari", "Lamborghini",
            "", "True", "False", "",
            "Dodge", "Chevrolet", "Ford", "Pontiac",
            "", "True", "False", "",
            "Milan", "Bologna", "Maranello", "Turin",
            "", "True", "False", "",
            "Ferrari", "Maserati", "Pagani", "Lamborghini",
            "", "True", "False", "",
            "Japan", "England", "Germany", "Italy",
            "", "True", "False", "",
            "Enzo Ferrari", "Horacio Pagani", "Ferruccio Lamborghini", "Ferdinand Porsche",
            "", "True", "False", "",
            "In the front", "Under the driver", "In the middle", "Behind the rear axle",
            "", "True", "False", "",
            "Mazda", "Toyota", "Honda", "Nissan",
            "", "True", "False", "",
            "Fiat", "Alfa Romeo", "Lancia", "Maserati",
            "", "True", "False", "",
            "Pagani", "Rimac", "Bugatti", "Koenigsegg",
            "", "True", "False", "",
            "Chevrolet", "Plymouth", "Ford", "Dodge",
            "", "True", "False", "",
            "Lotus Esprit", "Jaguar E-Type", "BMW Z3", "Aston Martin DB5",
            "", "True", "False", "",
            "Ferrari", "Lamborghini", "Maserati", "Alfa Romeo",
            "", "True", "False", "",
            "Chevrolet", "Buick", "Ford", "Dodge",
            "", "True", "False", "",
            "Morgan", "Lotus", "TVR", "Caterham",
            "", "True", "False", "",
            "Pontiac", "Dodge", "Chevrolet", "Ford",
            "", "True", "False", "",
            "Mitsubishi", "Toyota", "Subaru", "Honda",
            "", "True", "False", "",
            "France", "Spain", "Italy", "Belgium",
            "", "True", "False", "",
            "Bentley", "Aston Martin", "McLaren", "Jaguar",
            "", "True", "False", "",
            "Porsche", "BMW", "Audi", "Mercedes-Benz",
            "", "True", "False", "",
            "De Tomaso", "Pagani", "Ferrari", "Lamborghini",
            "", "True", "False", "",
            "Mazda", "Nissan", "Toyota", "Honda",
            "", "True", "False", "",
            "Germany", "USA", "Italy", "Northern Ireland",
    };
}
