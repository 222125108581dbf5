/* Part of the backend stand-in (see Backend.kt): the idiom quiz, its questions and its rewards. */
package backend

import java.time.LocalDate

/** An idiom with its meaning and where it comes from. */
private class Idiom(val text: String, val desc: String, val source: String)

/** Two idioms that cross at one character: the answer, among four options. */
private class IdiomGuess(val id: Int, val one: Idiom, val two: Idiom, val options: List<String>) {
    val answer = one.text.toSet().intersect(two.text.toSet()).single().toString()
}

private val idiomGuesses = listOf(
    IdiomGuess(
        1, Idiom("画蛇添足", "画蛇时给蛇添上脚，比喻做多余的事，反而不恰当。", "《战国策·齐策二》"),
        Idiom("杯弓蛇影", "把映在酒杯里的弓影误认为蛇，比喻疑神疑鬼，自相惊扰。", "汉·应劭《风俗通义·怪神》"),
        listOf("龙", "蛇", "虎", "马")
    ),
    IdiomGuess(
        2, Idiom("刻舟求剑", "比喻拘泥固执，不知变通。", "《吕氏春秋·察今》"),
        Idiom("破釜沉舟", "比喻下定决心，不顾一切干到底。", "《史记·项羽本纪》"),
        listOf("船", "车", "舟", "桥")
    ),
    IdiomGuess(
        3, Idiom("亡羊补牢", "丢了羊再修补羊圈，比喻出了问题以后想办法补救，可以防止继续受损失。", "《战国策·楚策四》"),
        Idiom("顺手牵羊", "比喻顺便拿走别人的东西。", "《礼记·曲礼上》"),
        listOf("牛", "马", "狗", "羊")
    ),
    IdiomGuess(
        4, Idiom("对牛弹琴", "比喻对不讲道理的人讲道理，对外行人说内行话。", "汉·牟融《理惑论》"),
        Idiom("九牛一毛", "比喻极大数量中极微小的数量，微不足道。", "汉·司马迁《报任少卿书》"),
        listOf("牛", "羊", "鸡", "猪")
    ),
    IdiomGuess(
        5, Idiom("守株待兔", "比喻死守狭隘经验，不知变通，或妄想不劳而得。", "《韩非子·五蠹》"),
        Idiom("狡兔三窟", "比喻藏身的地方多，便于躲避灾祸。", "《战国策·齐策四》"),
        listOf("鹿", "兔", "狐", "鼠")
    ),
    IdiomGuess(
        6, Idiom("叶公好龙", "比喻口头上说爱好某事物，实际上并不真爱好。", "汉·刘向《新序·杂事五》"),
        Idiom("画龙点睛", "比喻写文章或讲话时，在关键处用几句话点明实质，使内容更加生动传神。", "唐·张彦远《历代名画记》"),
        listOf("凤", "虎", "龙", "蛇")
    ),
    IdiomGuess(
        7, Idiom("指鹿为马", "比喻故意颠倒黑白，混淆是非。", "《史记·秦始皇本纪》"),
        Idiom("老马识途", "比喻有经验的人对事情比较熟悉。", "《韩非子·说林上》"),
        listOf("马", "牛", "驴", "羊")
    ),
    IdiomGuess(
        8, Idiom("纸上谈兵", "在纸面上谈论打仗，比喻空谈理论，不能解决实际问题。", "《史记·廉颇蔺相如列传》"),
        Idiom("兵不血刃", "兵器上没有沾血，形容未经战斗就取得了胜利。", "《荀子·议兵》"),
        listOf("将", "兵", "马", "车")
    )
)

/** Gold for a right answer. */
private const val IDIOM_GOLD = 50

/** The extra-reward tiers: right answers of the day each needs beyond the last one, and its gold. */
private val idiomExtraTiers = listOf(5 to 500, 10 to 1000, 20 to 2000)

val idiomEndpoints = mapOf(
    /** The idiom of the position-th answer; the questions go round. */
    "getIdiomGuessDetail" to signedIn { call, _ ->
        val position = call.fields["position"]?.toIntOrNull() ?: 0
        val guess = idiomGuesses[Math.floorMod(position, idiomGuesses.size)]
        Answer.ok(mapOf("id" to guess.id, "idiomOne" to guess.one.text, "idiomTwo" to guess.two.text, "option" to guess.options))
    },
    /** Checks an answer; a right one pays gold that a secret doubles, and counts for the day. */
    "submitIdiomAnswer" to signedIn { call, account ->
        val guess = idiomGuesses.firstOrNull { it.id.toString() == call.fields["idiomGuessId"] }
            ?: return@signedIn Answer.fail(400, "参数错误")
        val right = call.fields["answer"] == guess.answer
        val pointInfo = if (right) {
            account.idiomCorrect.merge(LocalDate.now(), 1, Int::plus)
            val reward = account.payReward(IDIOM_GOLD)
            mapOf("accessDoublePoint" to 1, "point" to reward["point"]!!, "money" to reward["money"]!!,
                "doublePointSecret" to reward["doublePointSecret"]!!)
        } else {
            mapOf("accessDoublePoint" to 0, "point" to account.point, "money" to account.money)
        }
        Answer.ok(
            mapOf(
                "success" to if (right) 1 else 0, "pointInfo" to pointInfo,
                "idiomOneDesc" to guess.one.desc, "idiomOneSource" to guess.one.source,
                "idiomTwoDesc" to guess.two.desc, "idiomTwoSource" to guess.two.source
            )
        )
    },
    /** One character per tier, "1" where today's gold of it was taken. */
    "getIdiomExtraReward" to signedIn { _, account ->
        val taken = account.idiomExtraTaken[LocalDate.now()].orEmpty()
        Answer.ok(mapOf("idiomExtraRewardStatus" to idiomExtraTiers.indices.joinToString("") { if (it + 1 in taken) "1" else "0" }))
    },
    /** Pays tier index (from 1) once today's right answers reach it; once a day. */
    "receiveIdiomExtraReward" to signedIn { call, account ->
        val index = call.fields["index"]?.toIntOrNull()
        if (index == null || index !in 1..idiomExtraTiers.size) return@signedIn Answer.fail(400, "参数错误")
        val today = LocalDate.now()
        val needed = idiomExtraTiers.take(index).sumOf { it.first }
        val taken = account.idiomExtraTaken.getOrPut(today) { java.util.concurrent.CopyOnWriteArraySet() }
        when {
            index in taken -> Answer.fail(201, "奖励已领取")
            (account.idiomCorrect[today] ?: 0) < needed -> Answer.fail(201, "答对题数不足")
            else -> {
                taken.add(index)
                Answer.ok(account.payReward(idiomExtraTiers[index - 1].second))
            }
        }
    }
)
